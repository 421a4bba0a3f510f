/*
 * Runs a wallpaper editor where a background drawable is decoded into a MagicImageView and a
 * CropImageView with a StickerView over them, and all three are sized to the frame after layout. A
 * tab bar switches between three sticker lists and the background list, all shown in one shared
 * grid. Tab taps and the save button only set the mode field and call showAd; afterAd later
 * performs the pending action on the UI thread and clears it. Saving runs on a worker thread that
 * combines the image and sticker layers and writes the result, then returns to the UI thread to
 * end the loading state.
 */
package tai.mengzhu.circle.activty;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ontb.ohmu.esa.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.b_2;
import com.quexin.pickmedialib.e.b.a;
import com.zero.magicshow.common.base.MagicBaseView;
import com.zero.magicshow.core.widget.MagicImageView;
import com.zero.magicshow.crop.CropImageView;
import com.zero.magicshow.stickers.StickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.IconAdapter;
import tai.mengzhu.circle.adapter.TabAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.util.ThisUtils;

public final class PictureEditorActivity extends AdActivity {

    /**
     * 0 to 2 are sticker categories, 3 is backgrounds, 10 is a save request and -1 means nothing
     * pending; afterAd handles the value and resets it to -1.
     */
    private int mode;
    /**
     * Horizontal tab bar built in initEditor from tabNames.
     */
    private TabAdapter tabAdapter;
    /**
     * One adapter is shared by the sticker lists and the background list; each load replaces both
     * its data and its item click listener.
     */
    private IconAdapter iconAdapter;
    /**
     * Set from the "type" extra in initData, where it chooses the first list loaded and the
     * highlighted tab; it stays -1 until then.
     */
    private int editType = -1;
    /**
     * The order matches modes 0 to 3, and these are the same labels onTabSelect compares against.
     */
    private final String[] tabNames = {"身体", "表情", "眼睛", "背景"};
    /**
     * The list currently shown in the grid; the sticker click handler reads from it, so it must be
     * the list the adapter was last given.
     */
    private ArrayList<Integer> resIds = new ArrayList<>();

    /**
     * Replaces resIds with the background list and shows it in the grid. A tap shows that
     * background through showImage, calls g() on the image view, clicks the apply button in code
     * and makes the tab bar visible. Both steps are skipped while iconAdapter is null.
     */
    private final void loadBgmList() {
        resIds = ThisUtils.getBgm();
        IconAdapter adapter = this.iconAdapter;
        if (adapter != null) {
            adapter.setNewInstance(resIds);
        }
        IconAdapter iconAdapter = this.iconAdapter;
        if (iconAdapter != null) {
            // position indexes ThisUtils.getBgm(), the same list showImage reads.
            iconAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    showImage(position);
                    ((MagicImageView) findViewCached(R.id.magic_image)).g();
                    ((QMUIAlphaImageButton) findViewCached(R.id.btn_apply)).performClick();
                    findViewCached(R.id.btnList).setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * For mode 0, 1 or 2, picks the body, meme or eyes list. Any other mode leaves resIds as it
     * was and re-shows that list. A tap shows the tab bar and passes the sticker view and the
     * tapped resource id to d_2.a.
     */
    private final void loadStickerList() {
        switch (this.mode) {
            case 0:
                resIds = ThisUtils.getBody();
                break;
            case 1:
                resIds = ThisUtils.getMeme();
                break;
            case 2:
                resIds = ThisUtils.getEyes();
                break;
        }
        IconAdapter adapter = this.iconAdapter;
        if (adapter != null) {
            adapter.setNewInstance(resIds);
        }
        IconAdapter iconAdapter = this.iconAdapter;
        if (iconAdapter != null) {
            iconAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    findViewCached(R.id.btnList).setVisibility(View.VISIBLE);
                    // position indexes resIds as set in this method.
                    com.zero.magicshow.stickers.d_2.a((StickerView) findViewCached(R.id.sticker_view), resIds.get(position));
                }
            });
        }
    }

    /**
     * Loads the list matching editType and gives the sticker view ic_sticker01 through d_2.a. It
     * then shows background index 1 and builds the tab bar with editType selected. Because
     * iconAdapter is created before this runs, the list loads here take effect.
     */
    private final void initEditor() {
        switch (this.editType) {

            case 0:
            case 1:
            case 2:
                loadStickerList();
                break;

            case 3:
                loadBgmList();
                break;
            default:
                break;
        }
        com.zero.magicshow.stickers.d_2.a((StickerView) findViewCached(R.id.sticker_view), R.mipmap.ic_sticker01);

        // Index 1 of ThisUtils.getBgm(), so that list needs at least two entries.
        showImage(1);

        this.tabAdapter = new TabAdapter(new ArrayList<>(Arrays.asList(tabNames)));
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.btnList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(this.tabAdapter);
        TabAdapter tabAdapter = this.tabAdapter;
        if (tabAdapter != null) {
            // With type 3, for example, the "背景" tab starts highlighted.
            tabAdapter.setSelectedPosition(this.editType);
        }
        tabAdapter.setListener(new TabAdapter.TabSelectListener() {
            @Override
            public final void onTabSelect(String tabName) {
                // Matched by label text; any other label, or the null a tap on the selected tab reports,
                // keeps the current mode.
                if ("身体".equals(tabName)) {
                    mode = 0;
                } else if ("表情".equals(tabName)) {
                    mode = 1;
                } else if ("眼睛".equals(tabName)) {
                    mode = 2;
                } else if ("背景".equals(tabName)) {

                    mode = 3;

                }
                // Nothing is loaded here; afterAd reads the new mode and loads the list.
                showAd();
            }
        });

    }

    /**
     * Shows the loading state and locks the sticker view before starting the worker thread. Both
     * are undone only in the UI-thread block at the end of the run.
     */
    private final void saveWallpaper() {
        showLoading("保存中...");
        StickerView stickerView = (StickerView) findViewCached(R.id.sticker_view);
        stickerView.setLocked(true);
        new Thread(new Runnable() {
            @Override
            public final void run() {
                // If any step throws, rethrow sends the exception out of run on the worker thread,
                // and the block that hides the loading state and unlocks the sticker view does not
                // run.
                try {
                    ((MagicImageView) findViewCached(R.id.magic_image)).h();
                    // The bitmap is read only after h() has been called and this two-second pause
                    // has passed.
                    Thread.sleep(2000L);
                    MagicImageView magicImageView = (MagicImageView) findViewCached(R.id.magic_image);
                    // b_2.b takes the image view's bitmap and the sticker view's k() result, and
                    // its output is passed with the app image path to b_2.e.
                    Bitmap mergedBitmap = b_2.b(magicImageView.getBitmap(), ((StickerView) findViewCached(R.id.sticker_view)).k());
                    b_2.e(mActivity, mergedBitmap, App.getContext().getImgPath());
                    // Loading, the sticker lock and the Toast are handled back on the UI thread.
                    runOnUiThread(() -> {
                        hideLoading();
                        stickerView.setLocked(false);
                        Toast.makeText(mActivity, "保存成功~", Toast.LENGTH_SHORT).show();
                    });
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            // Rethrows the caught exception unchanged without declaring it
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }).start();
    }

    private final void showImage(int index) {
        // index is a position in ThisUtils.getBgm(), the same list the background tap and initEditor use.
        Integer resId = ThisUtils.getBgm().get(index);
        // The resource is decoded once, and the same Bitmap is given to both the image view and
        // the crop view.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        ((MagicImageView) findViewCached(R.id.magic_image)).setImageBitmap(bitmap);
        ((MagicImageView) findViewCached(R.id.magic_image)).setGLScaleType(MagicBaseView.d_2.CENTER_CROP);
        ((MagicImageView) findViewCached(R.id.magic_image)).setImageBitmap(bitmap);
        ((MagicImageView) findViewCached(R.id.magic_image)).setZOrderOnTop(false);
        ((CropImageView) findViewCached(R.id.crop_image)).setImageBitmap(bitmap);
        FrameLayout frameLayout = (FrameLayout) findViewCached(R.id.fl_picture_editor);
        // Posting defers resizeViews so the frame's width and height are read after layout rather
        // than at call time.
        frameLayout.post(new Runnable() {
            @Override
            public final void run() {

                resizeViews(bitmap.getWidth(), bitmap.getHeight());
            }
        });

    }

    /**
     * Fits an image of imageWidth by imageHeight into the frame, keeping its aspect ratio. Example:
     * 1000x500 (2.0) in a 600x800 frame (0.75) becomes 600x300; 500x1000 (0.5) in the same frame
     * becomes 400x800.
     */
    private final void resizeViews(int imageWidth, int imageHeight) {

        MagicImageView magicImageView = (MagicImageView) findViewCached(R.id.magic_image);
        ViewGroup.LayoutParams layoutParams = magicImageView.getLayoutParams();
        // Float division keeps fractional ratios, so 1000 by 500 gives 2.0 rather than an integer.
        float ratio = (float) imageWidth / imageHeight;
        FrameLayout frameLayout = (FrameLayout) findViewCached(R.id.fl_picture_editor);
        float width = frameLayout.getWidth();
        // An image relatively wider than the frame fills the frame's width; otherwise it fills the
        // frame's height.
        if (ratio > width / frameLayout.getHeight()) {

            layoutParams.width = frameLayout.getWidth();

            layoutParams.height = (int) (frameLayout.getWidth() / ratio);
        } else {

            layoutParams.width = (int) (frameLayout.getHeight() * ratio);

            layoutParams.height = frameLayout.getHeight();
        }

        magicImageView.setLayoutParams(layoutParams);

        // The sticker and crop views copy the image view's size so that their layers cover the
        // same area.
        StickerView stickerView = (StickerView) findViewCached(R.id.sticker_view);
        ViewGroup.LayoutParams layoutParams2 = stickerView.getLayoutParams();
        layoutParams2.width = layoutParams.width;
        layoutParams2.height = layoutParams.height;

        stickerView.setLayoutParams(layoutParams2);

        CropImageView cropImageView = (CropImageView) findViewCached(R.id.crop_image);
        ViewGroup.LayoutParams layoutParams3 = cropImageView.getLayoutParams();
        layoutParams3.width = layoutParams.width;
        layoutParams3.height = layoutParams.height;

        cropImageView.setLayoutParams(layoutParams3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture_editor;
    }


    @Override
    protected void initData() {
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).setTitle("制作壁纸");
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).addLeftBackImageButton().setOnClickListener(view -> finish());
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(view -> {
            // Only queues the request; the save runs from case 10 in afterAd.
            mode = 10;
            showAd();
        });
        // A missing extra gives type 0, the body sticker list.
        int type = getIntent().getIntExtra("type", 0);
        this.editType = type;
        // btnList ends up visible for every type.
        if (!(type == 1 || type == 2 || type == 3)) {
            findViewCached(R.id.btnList).setVisibility(View.VISIBLE);
        } else {
            findViewCached(R.id.btnList).setVisibility(View.VISIBLE);
        }
        // mode starts equal to editType so afterAd loads the matching list once.
        this.mode = this.editType;
        // Must be created before initEditor, whose list loads skip their work while iconAdapter is
        // null.
        this.iconAdapter = new IconAdapter();
        initEditor();
        // Column count of the grid and of its decoration.
        int spanCount = 2;
        // The grid shows iconAdapter, so it displays whichever sticker or background list was
        // loaded last.
        RecyclerView watermarkList = (RecyclerView) findViewCached(R.id.recycler_watermark);
        watermarkList.setLayoutManager(new GridLayoutManager(mActivity, spanCount));
        watermarkList.addItemDecoration(new GridSpaceItemDecoration(spanCount, QMUIDisplayHelper.dp2px(mActivity, 10), QMUIDisplayHelper.dp2px(mActivity, 10)));
        watermarkList.setAdapter(this.iconAdapter);
        // Both banner frames are handed to the base class's banner setup.
        showBannerAd((FrameLayout) findViewCached(R.id.bannerView), (FrameLayout) findViewCached(R.id.bannerView2));
    }

    /**
     * Runs the action queued in mode once the ad step finishes, posted to the top bar so it
     * executes on the UI thread.
     */
    @Override
    protected void afterAd() {
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).post(new Runnable() {
            @Override
            public final void run() {
                if (mode != -1) {
                    switch (mode) {
                        case 0:
                        case 1:
                        case 2:
                            loadStickerList();
                            break;

                        case 3:
                            loadBgmList();
                            break;
                        // Passes the activity, a prompt string, a callback and the
                        // WRITE_EXTERNAL_STORAGE permission name to a.a. The callback's b() is the
                        // path that starts saveWallpaper, and a() forwards the callback to
                        // a.a_2.a_3.a.
                        case 10:
                            a.a(mActivity, "用于获取储存权限保存制作壁纸", new a.a_2() {
                                public void a() {
                                    a.a_2.a_3.a(this);
                                }

                                public void b() {
                                    saveWallpaper();
                                }
                            }, "android.permission.WRITE_EXTERNAL_STORAGE");
                            break;
                    }
                }
                // Cleared after every run, so a second afterAd without a new request does nothing;
                // after a save request, for example, a repeat call does not save again.
                mode = -1;
            }
        });
    }

    /**
     * Created on first use by findViewCached.
     */
    private HashMap<Integer, View> viewCache;

    // Looks a view up once by id and caches it
    public View findViewCached(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(viewId);
        // A missing id stores null, so later calls look it up again rather than reusing a result.
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }

        return view;
    }
}
