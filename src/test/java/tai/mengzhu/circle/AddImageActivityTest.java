/*
 * Robolectric tests of a plan's image screen: they seed LitePal with ImageModel rows, open the
 * screen through its start method, drive the add, delete and save buttons, and check the list, the
 * database, the EventBus event and the dialog text. The test object subscribes to PlanRefreshEvent
 * to count posts, and shows searches a view tree for a TextView with an exact text.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ontb.ohmu.esa.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tai.mengzhu.circle.activty.AddImageActivity;
import tai.mengzhu.circle.entity.ImageModel;

@RunWith(RobolectricTestRunner.class)
public class AddImageActivityTest {

    /**
     * Counts PlanRefreshEvent posts while this test object is registered.
     */
    private int refreshes;

    @Subscribe
    public void onPlanRefresh(tai.mengzhu.circle.util.PlanRefreshEvent event) {
        refreshes++;
    }

    /**
     * Going through start and the intent it fires means the screen gets exactly the extras start
     * puts.
     */
    private static AddImageActivity open(String pipid) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AddImageActivity.start(caller, pipid);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(AddImageActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the ImageModel rows stored for one plan id, as LitePal has them at this moment.
     */
    private static List<ImageModel> stored(String pipid) {
        return LitePal.where("pipid=?", pipid).find(ImageModel.class);
    }

    @Test
    public void storedAndPickedImagesAreShownDeletedAndSaved() {
        ImageModel kept = new ImageModel();
        kept.img = "file:///android_asset/article/a1.png";
        kept.pipid = "plan1";
        kept.save();
        AddImageActivity activity = open("plan1");
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getItemCount());

        activity.findViewById(R.id.qib_add).performClick();
        // idle runs the click's posted work on the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Intent picked = new Intent();
        // Two URIs in ClipData stand for a multiple pick; with the stored row, the list grows to
        // 3.
        picked.setClipData(ClipData.newRawUri("", Uri.parse("content://media/1")));
        picked.getClipData().addItem(new ClipData.Item(Uri.parse("content://media/2")));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());

        list.getChildAt(0).findViewById(R.id.qib_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        // Deleting the stored row removes it from the database at once, before any save.
        assertTrue(stored("plan1").isEmpty());

        // Registering only around the save makes refreshes count just the event that the save
        // posts.
        EventBus.getDefault().register(this);
        activity.findViewById(R.id.qib_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        List<ImageModel> saved = stored("plan1");
        assertEquals(2, saved.size());
        // The first saved row is the first picked URI, and the deleted row did not come back.
        assertEquals("content://media/1", saved.get(0).img);
        assertEquals(1, refreshes);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存成功"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyPlanIsNotSaved() {
        AddImageActivity activity = open("plan2");
        activity.findViewById(R.id.qib_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing to save, another message shows, the screen stays open and no row is
        // written.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "暂无保存方案"));
        assertFalse(activity.isFinishing());
        assertTrue(stored("plan2").isEmpty());
    }
}
