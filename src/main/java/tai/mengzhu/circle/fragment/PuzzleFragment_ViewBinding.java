/*
 * Binds PuzzleFragment's topbar, banner and fl fields to the views with matching ids in source. It
 * fails with the quoted field name when a view is missing or has another type. No click handlers
 * are bound here, and unbind does nothing, so the fields are not cleared.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ontb.ohmu.esa.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.youth.banner.Banner;

public class PuzzleFragment_ViewBinding implements Unbinder {


    @UiThread
    public PuzzleFragment_ViewBinding(PuzzleFragment target, View source) {

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", 
            QMUITopBarLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", 
            Banner.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", 
            FrameLayout.class);
    }

    @Override
    public void unbind() {
    }

}
