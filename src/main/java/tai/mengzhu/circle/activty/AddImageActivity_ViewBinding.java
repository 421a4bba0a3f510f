/*
 * Wires AddImageActivity to its layout. The constructor looks up the top bar and the grid by id
 * and stores them in the activity's fields. It then attaches debouncing click listeners to the
 * save and add buttons, and both call the activity's onClick, which tells them apart by view id.
 * Every lookup is a required one, so a layout lacking any of these ids fails here; unbind does
 * nothing, leaving fields and listeners in place.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ontb.ohmu.esa.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AddImageActivity_ViewBinding implements Unbinder {
    @UiThread
    public AddImageActivity_ViewBinding(AddImageActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar,
                "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list,
                "field 'list'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.qib_save,
                "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_add,
                "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
