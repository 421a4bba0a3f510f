/*
 * Robolectric tests of the draw flow: the draw tab's list and blank-canvas button start
 * DoodleActivity with the right pos, and the doodle view renders the chosen image and then a
 * finger stroke over it.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ontb.ohmu.esa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import tai.mengzhu.circle.activty.DoodleActivity;
import tai.mengzhu.circle.activty.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class DrawTest {

    @Test
    public void drawTabOpensTheDoodleForTheTappedImageOrBlank() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // The first row's img1 view is expected to map to draw image position 1.
        list.getChildAt(0).findViewById(R.id.img1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoodleActivity.class.getName(), started.getComponent().getClassName());
        // The default of -2 lets a missing extra fail the check instead of matching -1.
        assertEquals(1, started.getIntExtra("pos", -2));

        activity.findViewById(R.id.qib_draw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The blank-canvas button passes -1, the value that keeps the doodle background empty.
        assertEquals(-1, shadowOf(activity).getNextStartedActivity().getIntExtra("pos", -2));
    }

    /**
     * NATIVE graphics mode draws real pixels, which the pixel comparisons need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void doodleShowsTheImageAndDrawsAStroke() {
        Intent intent = new Intent().putExtra("pos", 1);
        DoodleActivity activity = Robolectric.buildActivity(DoodleActivity.class, intent).setup().get();
        View doodle = activity.findViewById(R.id.doodle);
        // The pixel at (50, 50) comes from the background of draw image 1.
        assertEquals(0xFFFB8C00, snapshot(doodle).getPixel(50, 50));

        long now = SystemClock.uptimeMillis();
        // A down at (10, 10) and a move to (100, 100) make one straight stroke through (50, 50),
        // and its 12 px width covers that pixel.
        doodle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        doodle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 100, 0));
        doodle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
        assertNotEquals(0xFFFB8C00, snapshot(doodle).getPixel(50, 50));
    }

    /**
     * Renders the view, background included, into a new bitmap of the same size.
     */
    private static Bitmap snapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
