package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.ontb.ohmu.esa.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds only topBar and list; MoreActivity has no click handlers to wire here.
 */
public class MoreActivity_ViewBinding implements Unbinder {
    @UiThread
    public MoreActivity_ViewBinding(MoreActivity target, View source) {
        target.topBar = c_2.c(source, R.id.topBar,
                "field 'topBar'", QMUITopBarLayout.class);
        target.list = c_2.c(source, R.id.list,
                "field 'list'", RecyclerView.class);
    }
}
