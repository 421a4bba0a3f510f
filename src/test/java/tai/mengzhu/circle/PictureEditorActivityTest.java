/*
 * Robolectric tests of the wallpaper editor opened with type 0: adding a sticker and a background
 * and then saving writes one image file to App.getImgPath once the storage permission is granted,
 * and refusing the permission writes nothing. Native graphics mode gives real bitmaps for the
 * pixel check and the saved file.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ontb.ohmu.esa.R;
import com.zero.magicshow.core.widget.MagicImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.activty.PictureEditorActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureEditorActivityTest {

    /**
     * Opens the editor with type 0 and lets its posted start-up work finish.
     */
    private PictureEditorActivity open() {
        PictureEditorActivity activity = Robolectric.buildActivity(PictureEditorActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tapItem(PictureEditorActivity activity, int listId, int position) {
        ((RecyclerView) activity.findViewById(listId)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sleeps in 100 ms steps while running the main looper, so work finished on other threads can
     * post back.
     */
    private static void waitFor(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void stickersAndABackgroundAreSavedAsAnImage() throws InterruptedException {
        PictureEditorActivity activity = open();
        ViewGroup stickers = activity.findViewById(R.id.sticker_view);
        // The editor starts with one sticker already on the board.
        assertEquals(1, stickers.getChildCount());
        // a tap on the tab already selected keeps the list
        tapItem(activity, R.id.btnList, 0);
        // Item 1 of the first tab's list adds a second sticker.
        tapItem(activity, R.id.recycler_watermark, 1);
        assertEquals(2, stickers.getChildCount());

        // Tab 3 is expected to list backgrounds; its item 0 fills the image with the colour
        // checked at (5, 5).
        tapItem(activity, R.id.btnList, 3);
        tapItem(activity, R.id.recycler_watermark, 0);
        MagicImageView image = activity.findViewById(R.id.magic_image);
        assertEquals(0xFFBBDEFB, image.getBitmap().getPixel(5, 5));

        // Granting the permission up front lets the save skip the permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.topbar_right_btn).performClick();
        // Polls for up to about 10 s for the toast that the save shows.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            waitFor(100);
        }
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        // getImgPath creates the folder when it is missing, so list reads an existing folder.
        assertEquals(1, new File(App.getContext().getImgPath()).list().length);
    }

    @Test
    public void nothingIsSavedWhenTheStoragePermissionIsRefused() throws InterruptedException {
        PictureEditorActivity activity = open();
        activity.findViewById(R.id.topbar_right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The save asks for the permission when it is not held; the test answers that request with
        // a denial.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Waiting 2.5 s gives any background save time to finish before the folder is checked.
        waitFor(2500);
        assertEquals(0, new File(App.getContext().getImgPath()).list().length);
    }
}
