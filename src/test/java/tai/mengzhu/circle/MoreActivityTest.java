/*
 * Robolectric tests of the article list page and the detail screen: a page shows its slice of
 * ArticleUtils.getArticles and a tap opens the detail for that article, which shows the title,
 * swaps the placeholder for the loaded image and closes on back.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ontb.ohmu.esa.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activty.ArticleDetailActivity;
import tai.mengzhu.circle.activty.MoreActivity;
import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.util.ArticleUtils;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    @Test
    public void aPageShowsItsThirtyArticlesAndOpensTheTappedOne() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Page 1 is expected to hold articles 30 to 59, so pages are 30 long and counted from 0.
        MoreActivity.start(caller, 1);
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // getData gives the adapter's backing list, the items the page was filled with.
        List<?> shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        List<DataModel> articles = ArticleUtils.getArticles();
        assertEquals(30, shown.size());
        assertEquals(articles.get(30).title, ((DataModel) shown.get(0)).title);
        assertEquals(articles.get(59).title, ((DataModel) shown.get(29)).title);

        // The second row opens article 31, the page's start plus the row index.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(articles.get(31).title, ((DataModel) started.getSerializableExtra("model")).title);
    }

    @Test
    public void theDetailShowsTheArticleAndBackClosesIt() throws InterruptedException {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Index 65 needs at least 66 lines in the article asset.
        DataModel article = ArticleUtils.getArticles().get(65);
        ArticleDetailActivity.start(caller, article, false);
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals(article.title, ((TextView) activity.findViewById(R.id.title)).getText().toString());
        ImageView image = activity.findViewById(R.id.img);
        // the placeholder is the 48 px launcher icon; the article images are wider
        for (int i = 0; i < 50 && image.getDrawable().getIntrinsicWidth() == 48; i++) {
            // Polls up to 50 times at 100 ms, idling the main looper so that Glide's finished load
            // is applied.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotEquals(48, image.getDrawable().getIntrinsicWidth());

        // Back is expected to finish the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
