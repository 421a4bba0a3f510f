/*
 * Subclasses supply a layout id and override the initViews and initData hooks, which run after
 * binding so both can use bound views; binding needs the content view already set, so the order in
 * onCreate matters. One tip dialog at a time is held in tipDialog; every show dismisses the
 * previous one first, and onDestroy dismisses it so no dialog outlives the window. The ad hooks
 * chain showAd straight into afterAd.
 */
package tai.mengzhu.circle.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base screen: sets getLayoutId(), binds the views, then runs initViews() and initData().
 * The ad service behind the ad methods is not part of this app: no ad shows, and the step that
 * follows an ad runs at once.
 */
public abstract class AdActivity extends AppCompatActivity {

    protected Context mContext;
    protected AppCompatActivity mActivity;
    protected Context context;
    private QMUITipDialog tipDialog;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // mContext, mActivity and context all point at this activity, for subclasses that use any
        // of the three names.
        mContext = mActivity = this;
        context = this;
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }

    /**
     * Dismissing first keeps only the newest dialog on screen and in tipDialog.
     */
    private QMUITipDialog showTip(int iconType, String msg) {
        hideLoading();
        tipDialog = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(msg).create();
        tipDialog.show();
        return tipDialog;
    }

    protected void showLoading(String msg) {
        showTip(QMUITipDialog.Builder.ICON_TYPE_LOADING, msg);
    }

    protected void hideLoading() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

    protected void showSuccessTip(String msg) {
        QMUITipDialog tip = showTip(QMUITipDialog.Builder.ICON_TYPE_SUCCESS, msg);
        // The success tip closes itself 1500 ms later through a post on the decor view.
        getWindow().getDecorView().postDelayed(tip::dismiss, 1500);
    }

    protected void showErrorTip(View view, String msg) {
        QMUITipDialog tip = showTip(QMUITipDialog.Builder.ICON_TYPE_FAIL, msg);
        // The error tip is closed 1500 ms later through a post on the given view instead of the
        // decor view.
        view.postDelayed(tip::dismiss, 1500);
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The ad step before a pending action; with no ad service the action runs at once.
     */
    protected void showAd() {
        afterAd();
    }

    protected void afterAd() {
    }

    /**
     * The banner ad places; with no ad service they stay empty.
     */
    protected void showBannerAd(FrameLayout bannerView, FrameLayout bannerView2) {
    }
}
