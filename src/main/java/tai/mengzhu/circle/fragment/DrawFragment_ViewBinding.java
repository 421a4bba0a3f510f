/*
 * Binds DrawFragment's topbar, list and fl fields to their views by id, and routes clicks on the
 * qib_draw view to DrawFragment.onClick. Each lookup is required, so a missing view or one of
 * another type fails with the quoted name. unbind clears nothing, so the fields keep their views.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ontb.ohmu.esa.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class DrawFragment_ViewBinding implements Unbinder {


    @UiThread
    public DrawFragment_ViewBinding(DrawFragment target, View source) {

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", 
            QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", 
            RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", 
            FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.qib_draw, "method 'onClick'");
        // Butter Knife's debouncing listener ignores clicks that arrive while an earlier click's
        // re-enable is still pending. A quick double tap therefore calls onClick, and so showAd,
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    }

    @Override
    public void unbind() {
    }

}
