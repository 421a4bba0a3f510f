package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.ontb.ohmu.esa.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AddImageActivity_ViewBinding implements Unbinder {
    @UiThread
    public AddImageActivity_ViewBinding(AddImageActivity target, View source) {
        target.topBar = c_2.c(source, R.id.topBar,
                "field 'topBar'", QMUITopBarLayout.class);
        target.list = c_2.c(source, R.id.list,
                "field 'list'", RecyclerView.class);
        // The same local is reused for each clickable view; both listeners forward to the single
        // onClick, which branches on the clicked id.
        View view;
        view = c_2.b(source, R.id.qib_save,
                "method 'onClick'");
        view.setOnClickListener(new b_2() {
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
        view = c_2.b(source, R.id.qib_add,
                "method 'onClick'");
        view.setOnClickListener(new b_2() {
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
    }
}
