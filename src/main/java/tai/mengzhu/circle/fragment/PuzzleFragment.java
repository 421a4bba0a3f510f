package tai.mengzhu.circle.fragment;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.ontb.ohmu.esa.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.youth.banner.Banner;

import tai.mengzhu.circle.data.ImageSource;
import tai.mengzhu.circle.activty.PuzzleActivity;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.DataBannerAdapter;

/**
 * Banner of puzzle images. Tapping one stores its path, and afterAd opens PuzzleActivity
 * with it.
 */
public class PuzzleFragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.fl)
    FrameLayout fl;

    /**
     * Stays null until a banner image is tapped.
     */
    private String selectedImage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_puzzle;
    }

    @Override
    protected void initViews() {
        super.initViews();
        attachAd(fl);
        topbar.setTitle("手办拼图");
        initBanner();
    }

    private void initBanner() {
        DataBannerAdapter adapter = new DataBannerAdapter(context, ImageSource.getPuzzleImages());
        banner.setAdapter(adapter);
        banner.setBannerGalleryEffect(14, 45);
        adapter.setOnImageClickListener(this::onImageSelected);
    }

    private void onImageSelected(String img) {
        // Stored here and read later when afterAd starts PuzzleActivity.
        selectedImage = img;
        showAd();
    }

    @Override
    protected void afterAd() {
        super.afterAd();
        // The start is posted, so it runs after the current call, including
        // super.afterAd(), has returned.
        fl.post(new Runnable() {
            @Override
            public void run() {
                PuzzleActivity.start(context, selectedImage);
            }
        });
    }
}
