/*
 * Binds PuzzleActivity's topBar and gameView fields to the views with matching ids in source. A
 * missing view, or one of another type, fails with the quoted field name, and unbind clears
 * nothing.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ontb.ohmu.esa.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.view.view.GameView;

public class PuzzleActivity_ViewBinding implements Unbinder {


    @UiThread
    public PuzzleActivity_ViewBinding(PuzzleActivity target, View source) {

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", 
            QMUITopBarLayout.class);
        target.gameView = Utils.findRequiredViewAsType(source, R.id.game_view, "field 'gameView'", 
            GameView.class);
    }

    @Override
    public void unbind() {
    }

}
