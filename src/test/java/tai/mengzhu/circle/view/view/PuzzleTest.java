/*
 * Checks the puzzle from both ends: from MainActivity's puzzle tab and banner through to
 * PuzzleActivity and its preview button, and directly on GameView through its public order array.
 * Index i of order stands for cell i of the 3x3 grid, and the grid counts as solved when order is
 * 0 to 8 in sequence. tap() turns a cell index into a touch at that cell's centre, and two taps
 * swap the two cells' values. The finish listener must fire exactly once, on reaching that state.
 */
package tai.mengzhu.circle.view.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.ontb.ohmu.esa.R;
import com.youth.banner.Banner;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cc.shinichi.library.ImagePreviewActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.PuzzleActivity;
import tai.mengzhu.circle.data.ImageSource;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

    /**
     * Column is cell % 3 and row is cell / 3. For cell 5 on a 300x300 view, x = 2.5 * 300 / 3 =
     * 250 and y = 1.5 * 300 / 3 = 150. Down and up come at the same point, so the touch is a tap
     * and not a drag.
     */
    private static void tap(GameView view, int cell) {
        float x = (cell % 3 + 0.5f) * view.getWidth() / 3;
        float y = (cell / 3 + 0.5f) * view.getHeight() / 3;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The 300x300 layout makes each cell 100 px, so tap() hits known cells. The finish count lives
     * in a one-element array because the lambda cannot assign a captured local.
     */
    private static GameView gameOf300px(int[] counter) {
        GameView view = new GameView(RuntimeEnvironment.getApplication(), null);
        view.setBitmap(Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888));
        view.setOnFinishListener(() -> counter[0]++);
        view.layout(0, 0, 300, 300);
        view.setLevel(3);
        return view;
    }

    @Test
    public void puzzleTabOpensTheTappedImage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_puzzle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Banner banner = activity.findViewById(R.id.banner);
        // ViewPager2 keeps its pages in a RecyclerView that is its first child, which is how the
        // test reaches the item view of the current page.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This is null when the click started nothing, and the next line then fails with a
        // NullPointerException.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PuzzleActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ImageSource.getPuzzleImages().get(0), started.getStringExtra("path"));
    }

    @Test
    public void puzzleScreenIsSolvedByTouchesAndShowsTheOriginal() throws InterruptedException {
        String path = ImageSource.getPuzzleImages().get(1);
        PuzzleActivity activity = Robolectric.buildActivity(PuzzleActivity.class,
                new Intent().putExtra("path", path)).setup().get();
        GameView game = activity.findViewById(R.id.game_view);
        // Glide loads the image on other threads, so order stays null until its result is posted
        // back. This polls for up to 50 rounds of 100 ms, about five seconds.
        for (int i = 0; i < 50 && game.order == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("Glide hands the image to the game", game.order);

        activity.findViewById(R.id.topbar_right_btn).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(path, preview.getStringExtra("image"));

        // Puts each cell right in turn by swapping in the piece that belongs there, at most 8
        // swaps. From {2,0,1,...}, cell 0 finds value 0 at index 1, giving {0,2,1,...}. Cell 1
        // then finds value 1 at index 2, giving {0,1,2,...}.
        for (int cell = 0; cell < 9; cell++) {
            if (game.order[cell] != cell) {
                int from = 0;
                while (game.order[from] != cell) {
                    from++;
                }
                // Before every swap the grid is still unsolved, so the activity must not be
                // finishing yet.
                assertFalse(activity.isFinishing());
                tap(game, cell);
                tap(game, from);
            }
        }
        assertEquals("完成拼图", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aShuffleIsNeverSolved() {
        int[] finishes = {0};
        GameView view = gameOf300px(finishes);
        int[] solved = {0, 1, 2, 3, 4, 5, 6, 7, 8};
        for (int i = 0; i < 200; i++) {
            view.setLevel(3);
            assertFalse(Arrays.equals(solved, view.order));
            int[] sorted = view.order.clone();
            Arrays.sort(sorted);
            assertArrayEquals(solved, sorted);
        }
    }

    @Test
    public void twoTapsSwapThoseTwoPiecesAndTheFinishFiresOnceWhenAllAreInPlace() {
        int[] finishes = {0};
        GameView view = gameOf300px(finishes);
        // Setting order directly skips the shuffle and leaves the grid one swap, of cells 0 and 1,
        // from solved.
        view.order = new int[]{1, 0, 2, 3, 4, 5, 6, 7, 8};
        tap(view, 8);
        tap(view, 2);
        assertArrayEquals(new int[]{1, 0, 8, 3, 4, 5, 6, 7, 2}, view.order);
        // Swapping 2 and 8 back restores {1,0,2,...}, still unsolved, so no finish may have fired.
        tap(view, 2);
        tap(view, 8);
        assertEquals(0, finishes[0]);
        tap(view, 0);
        tap(view, 1);
        assertEquals(1, finishes[0]);
        // Whether this swap unsolves the grid again or is ignored, the listener must not fire a
        // second time.
        tap(view, 0);
        tap(view, 1);
        assertEquals(1, finishes[0]);
    }
}
