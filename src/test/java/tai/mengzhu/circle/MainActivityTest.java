/*
 * Robolectric test that the main screen starts on the draw fragment and that the tab views switch
 * the container between the puzzle and draw fragments, which are told apart by their top bar
 * titles.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ontb.ohmu.esa.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activty.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads the title shown in a fragment's top bar, found by R.id.topbar in its view.
     */
    static String title(Fragment fragment) {
        QMUITopBarLayout topbar = fragment.requireView().findViewById(R.id.topbar);
        return topbar.getTitleView().getText().toString();
    }

    @Test
    public void opensOnTheDrawTabAndSwitchesTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("手办画板", title(shown));

        activity.findViewById(R.id.tab_puzzle).performClick();
        // The replace is committed asynchronously, so the looper must run before the container is
        // checked again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("手办拼图", title(activity.getSupportFragmentManager().findFragmentById(R.id.container)));

        activity.findViewById(R.id.tab_draw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("手办画板", title(activity.getSupportFragmentManager().findFragmentById(R.id.container)));
    }
}
