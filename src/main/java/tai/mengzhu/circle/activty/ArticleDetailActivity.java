/*
 * Opens with one article passed as a Serializable extra, then fills the top bar, the title text
 * and the image from it.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ontb.ohmu.esa.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.DataModel;

/**
 * Shows one article: its title and its image.
 */
public class ArticleDetailActivity extends AdActivity {

    public static void start(Context context, DataModel model, boolean flag) {
        // The key "model" must match the one initViews reads back, and start always puts the
        // extra, so initViews can cast it without a null check.
        context.startActivity(new Intent(context, ArticleDetailActivity.class).putExtra("model", model));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initViews() {
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("详情");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(model.title);
        // Glide shows the launcher icon until the image at model.img has loaded, such as the asset
        // URIs built by ArticleUtils.
        Glide.with(this).load(model.img).placeholder(R.mipmap.ic_launcher).into((ImageView) findViewById(R.id.img));
    }
}
