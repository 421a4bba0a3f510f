/*
 * Shows one page of thirty articles from ArticleUtils.getArticles in a two-column grid, with the
 * page index arriving through the "flag" extra that start sets. Tapping an item opens
 * ArticleDetailActivity for that article, passing false as the third argument.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ontb.ohmu.esa.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.MoreAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.util.ArticleUtils;

public class MoreActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Page p shows entries p*30 through p*30+29; for page 2 that is subList(60, 90), so the
     * article list must hold at least page*30+30 entries.
     */
    private void loadPage(int page) {
        // The layout manager, decoration and adapter are created on each call; initData calls this
        // once.
        list.setLayoutManager(new GridLayoutManager(mContext, 2));
        int space = QMUIDisplayHelper.dp2px(mActivity, 16);
        list.addItemDecoration(new GridSpaceItemDecoration(2, space, QMUIDisplayHelper.dp2px(mActivity, 18)));
        MoreAdapter adapter = new MoreAdapter();
        list.setAdapter(adapter);
        // The click handler reads the tapped item from the local adapter captured here.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(adapter, baseQuickAdapter, view, position));
        List<DataModel> models = ArticleUtils.getArticles();
        adapter.setNewInstance(models.subList(page * 30, page * 30 + 30));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onItemClick(MoreAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        DataModel item = adapter.getItem(position);
        ArticleDetailActivity.start(mContext, item, false);
    }

    /**
     * The page index travels under the "flag" extra that initData passes to loadPage.
     */
    public static void start(Context context, int page) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("flag", page);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initData() {
        // A missing extra gives page 0, the first thirty articles.
        int page = getIntent().getIntExtra("flag", 0);
        topBar.setTitle("更多");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        loadPage(page);
    }
}
