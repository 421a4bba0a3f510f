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

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.R$id;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.IconAdapter;
import tai.mengzhu.circle.adapter.TabAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.util.ThisUtils;

public final class PictureEditorActivity extends AdActivity {

    /**
     * 0 to 2 are sticker categories, 3 is backgrounds, 10 is a save request and -1 means nothing
     * pending; saveAfterLayout handles the value and resets it to -1.
     */
    private int mode;
    private TabAdapter tabAdapter;
    private IconAdapter iconAdapter;
    private int editType = -1;
    /**
     * Order matches mode numbers; onTabSelect maps these exact labels to 0 to 3.
     */
    private final String[] tabNames = {"身体", "表情", "眼睛", "背景"};
    private ArrayList<Integer> resIds = new ArrayList<>();

    private final void loadBgmList() {
        resIds = ThisUtils.getBgm();
        IconAdapter adapter = this.iconAdapter;
        if (adapter != null) {
            adapter.setNewInstance(resIds);
        }
        IconAdapter iconAdapter = this.iconAdapter;
        if (iconAdapter != null) {
            // Position i indexes ThisUtils.getBgm(), the same list showImage reads.
            iconAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                    Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
                    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                    showImage(i);
                    ((MagicImageView) findViewCached(R$id.magic_image)).g();
                    ((QMUIAlphaImageButton) findViewCached(R$id.btn_apply)).performClick();
                    RecyclerView recyclerView = (RecyclerView) findViewCached(R$id.btnList);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "btnList");
                    recyclerView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private final void loadStickerList() {
        // Any mode outside 0 to 2 leaves resIds as it was.
        switch (this.mode) {
            case 0:
                ArrayList<Integer> list = ThisUtils.getBody();
                Intrinsics.checkNotNullExpressionValue(list, "ThisUtils.getBody()");
                resIds = list;
                break;
            case 1:
                list = ThisUtils.getMeme();
                Intrinsics.checkNotNullExpressionValue(list, "ThisUtils.getMeme()");
                resIds = list;
                break;
            case 2:
                list = ThisUtils.getEyes();
                Intrinsics.checkNotNullExpressionValue(list, "ThisUtils.getEyes()");
                resIds = list;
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
                public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                    Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
                    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                    RecyclerView recyclerView = (RecyclerView) findViewCached(R$id.btnList);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "btnList");
                    recyclerView.setVisibility(View.VISIBLE);
                    // i indexes resIds as set in this method.
                    com.zero.magicshow.stickers.d_2.a((StickerView) findViewCached(R$id.sticker_view), ((Integer) resIds.get(i)).intValue());
                }
            });
        }
    }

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
        // The default sticker is added every time this runs, whatever the tab.
        com.zero.magicshow.stickers.d_2.a((StickerView) findViewCached(R$id.sticker_view), R.mipmap.ic_sticker01);

        // The initial background is entry 1 of getBgm(), not entry 0.
        showImage(1);

        this.tabAdapter = new TabAdapter(CollectionsKt.mutableListOf(Arrays.copyOf(tabNames, tabNames.length)));
        RecyclerView recyclerView = (RecyclerView) findViewCached(R$id.btnList);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "btnList");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        RecyclerView recyclerView2 = (RecyclerView) findViewCached(R$id.btnList);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "btnList");
        recyclerView2.setAdapter(this.tabAdapter);
        TabAdapter tabAdapter = this.tabAdapter;
        if (tabAdapter != null) {
            tabAdapter.setSelectedPosition(this.editType);
        }
        TabAdapter tabAdapter2 = this.tabAdapter;
        Intrinsics.checkNotNull(tabAdapter2);
        tabAdapter2.setListener(new TabAdapter.TabSelectListener() {
            @Override
            public final void onTabSelect(String str) {
                // Matched by label text; any other label, or the null a tap on the selected tab reports,
                // keeps the current mode.
                if ("身体".equals(str)) {
                    mode = 0;
                } else if ("表情".equals(str)) {
                    mode = 1;
                } else if ("眼睛".equals(str)) {
                    mode = 2;
                } else if ("背景".equals(str)) {

                    mode = 3;

                }
                refreshButtons();
            }
        });

    }

    private final void saveWallpaper() {
        showLoading("保存中...");
        StickerView stickerView = (StickerView) findViewCached(R$id.sticker_view);
        Intrinsics.checkNotNullExpressionValue(stickerView, "sticker_view");
        // The stickers stay locked while the image is captured and are unlocked on the UI thread
        // after writing.
        stickerView.setLocked(true);
        // Capture and file writing run off the UI thread; view updates afterwards go through
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    ((MagicImageView) findViewCached(R$id.magic_image)).h();
                    // This blocks only the worker thread for 2000 ms between h() and reading the
                    // bitmap, under the loading state shown above.
                    Thread.sleep(2000L);
                    MagicImageView magicImageView = (MagicImageView) findViewCached(R$id.magic_image);
                    Intrinsics.checkNotNullExpressionValue(magicImageView, "magic_image");
                    // The background bitmap and the sticker view's k() output are merged, then
                    // written under App's image path.
                    Bitmap changeBitmap = b_2.b(magicImageView.getBitmap(), ((StickerView) findViewCached(R$id.sticker_view)).k());
                    b_2.e(mActivity, changeBitmap, App.getContext().getImgPath());
                    runOnUiThread(() -> {
                        hideLoading();
                        StickerView stickerView2 = (StickerView) findViewCached(R$id.sticker_view);
                        Intrinsics.checkNotNullExpressionValue(stickerView2, "sticker_view");
                        stickerView2.setLocked(false);
                        Toast.makeText(mActivity, "保存成功~", Toast.LENGTH_SHORT).show();
                    });
                } catch (Throwable throwable) {
                    // Checked exceptions such as InterruptedException from sleep leave run()
                    // unchanged, without being declared.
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

    private final void showImage(int i) {
        // i indexes ThisUtils.getBgm(), the same list the background tap and initEditor use.
        Integer num = (Integer) ThisUtils.getBgm().get(i);
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), num);
        ((MagicImageView) findViewCached(R$id.magic_image)).setImageBitmap(decodeResource);
        ((MagicImageView) findViewCached(R$id.magic_image)).setGLScaleType(MagicBaseView.d_2.CENTER_CROP);
        ((MagicImageView) findViewCached(R$id.magic_image)).setImageBitmap(decodeResource);
        ((MagicImageView) findViewCached(R$id.magic_image)).setZOrderOnTop(false);
        ((CropImageView) findViewCached(R$id.crop_image)).setImageBitmap(decodeResource);
        FrameLayout frameLayout = (FrameLayout) findViewCached(R$id.fl_picture_editor);
        // Posted so the frame has been laid out and reports its real size before resizeViews reads
        // it.
        frameLayout.post(new Runnable() {
            @Override
            public final void run() {

                Bitmap bitmap = decodeResource;
                Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                int width = bitmap.getWidth();
                Bitmap bitmap2 = decodeResource;
                Intrinsics.checkNotNullExpressionValue(bitmap2, "bitmap");
                resizeViews(width, bitmap2.getHeight());
            }
        });

    }

    /**
     * Fits an image of i by i2 into the frame, keeping its aspect ratio. Example: 1000x500 (2.0)
     * in a 600x800 frame (0.75) becomes 600x300; 500x1000 (0.5) in the same frame becomes 400x800.
     */
    private final void resizeViews(int i, int i2) {

        MagicImageView magicImageView = (MagicImageView) findViewCached(R$id.magic_image);
        Intrinsics.checkNotNullExpressionValue(magicImageView, "magic_image");
        ViewGroup.LayoutParams layoutParams = magicImageView.getLayoutParams();
        float f = (float) i / i2;
        FrameLayout frameLayout = (FrameLayout) findViewCached(R$id.fl_picture_editor);
        Intrinsics.checkNotNullExpressionValue(frameLayout, "fl_picture_editor");
        float width = frameLayout.getWidth();
        FrameLayout frameLayout2 = (FrameLayout) findViewCached(R$id.fl_picture_editor);
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "fl_picture_editor");
        // If the image is wider than the frame, fill the width; otherwise fill the height.
        if (f > width / frameLayout2.getHeight()) {

            FrameLayout frameLayout3 = (FrameLayout) findViewCached(R$id.fl_picture_editor);
            Intrinsics.checkNotNullExpressionValue(frameLayout3, "fl_picture_editor");
            layoutParams.width = frameLayout3.getWidth();

            FrameLayout frameLayout4 = (FrameLayout) findViewCached(R$id.fl_picture_editor);
            Intrinsics.checkNotNullExpressionValue(frameLayout4, "fl_picture_editor");
            layoutParams.height = (int) (((float) frameLayout4.getWidth()) / f);
        } else {

            FrameLayout frameLayout5 = (FrameLayout) findViewCached(R$id.fl_picture_editor);
            Intrinsics.checkNotNullExpressionValue(frameLayout5, "fl_picture_editor");
            layoutParams.width = (int) (((float) frameLayout5.getHeight()) * f);

            FrameLayout frameLayout6 = (FrameLayout) findViewCached(R$id.fl_picture_editor);
            Intrinsics.checkNotNullExpressionValue(frameLayout6, "fl_picture_editor");
            layoutParams.height = frameLayout6.getHeight();
        }

        MagicImageView magicImageView2 = (MagicImageView) findViewCached(R$id.magic_image);
        Intrinsics.checkNotNullExpressionValue(magicImageView2, "magic_image");
        magicImageView2.setLayoutParams(layoutParams);

        // The sticker and crop views take the same size as the image so overlays line up with it.
        FrameLayout frameLayout7 = (StickerView) findViewCached(R$id.sticker_view);
        Intrinsics.checkNotNullExpressionValue(frameLayout7, "sticker_view");
        ViewGroup.LayoutParams layoutParams2 = frameLayout7.getLayoutParams();
        layoutParams2.width = layoutParams.width;
        layoutParams2.height = layoutParams.height;

        FrameLayout frameLayout8 = (StickerView) findViewCached(R$id.sticker_view);
        Intrinsics.checkNotNullExpressionValue(frameLayout8, "sticker_view");
        frameLayout8.setLayoutParams(layoutParams2);

        CropImageView cropImageView = (CropImageView) findViewCached(R$id.crop_image);
        Intrinsics.checkNotNullExpressionValue(cropImageView, "crop_image");
        ViewGroup.LayoutParams layoutParams3 = cropImageView.getLayoutParams();
        layoutParams3.width = layoutParams.width;
        layoutParams3.height = layoutParams.height;

        CropImageView cropImageView2 = (CropImageView) findViewCached(R$id.crop_image);
        Intrinsics.checkNotNullExpressionValue(cropImageView2, "crop_image");
        cropImageView2.setLayoutParams(layoutParams3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture_editor;
    }


    @Override
    protected void initData() {
        ((QMUITopBarLayout) findViewCached(R$id.topBar)).setTitle("制作壁纸");
        ((QMUITopBarLayout) findViewCached(R$id.topBar)).addLeftBackImageButton().setOnClickListener(view -> finish());
        ((QMUITopBarLayout) findViewCached(R$id.topBar)).addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(view -> {
            // Only queues the request; the save runs from case 10 in saveAfterLayout.
            mode = 10;
            refreshButtons();
        });
        int intExtra = getIntent().getIntExtra("type", 0);
        this.editType = intExtra;
        // Both branches make btnList visible, so every type shows the tab row.
        if (!(intExtra == 1 || intExtra == 2 || intExtra == 3)) {
            RecyclerView recyclerView2 = (RecyclerView) findViewCached(R$id.btnList);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "btnList");
            recyclerView2.setVisibility(View.VISIBLE);
        } else {
            RecyclerView recyclerView3 = (RecyclerView) findViewCached(R$id.btnList);
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "btnList");
            recyclerView3.setVisibility(View.VISIBLE);
        }
        // mode starts equal to editType so saveAfterLayout loads the matching list once.
        this.mode = this.editType;
        this.iconAdapter = new IconAdapter();
        initEditor();
        // Column count for the decoration; it must match the grid's 2 spans.
        int i = 2;
        RecyclerView recyclerView4 = (RecyclerView) findViewCached(R$id.recycler_watermark);
        Intrinsics.checkNotNullExpressionValue(recyclerView4, "recycler_watermark");
        recyclerView4.setLayoutManager(new GridLayoutManager(mActivity, 2));
        ((RecyclerView) findViewCached(R$id.recycler_watermark)).addItemDecoration(new GridSpaceItemDecoration(i, QMUIDisplayHelper.dp2px(mActivity, 10), QMUIDisplayHelper.dp2px(mActivity, 10)));
        RecyclerView recyclerView5 = (RecyclerView) findViewCached(R$id.recycler_watermark);
        Intrinsics.checkNotNullExpressionValue(recyclerView5, "recycler_watermark");
        recyclerView5.setAdapter(this.iconAdapter);
        showBannerAd((FrameLayout) findViewCached(R$id.bannerView), (FrameLayout) findViewCached(R$id.bannerView2));
    }

    @Override
    protected void saveAfterLayout() {
        ((QMUITopBarLayout) findViewCached(R$id.topBar)).post(new Runnable() {
            @Override
            public final void run() {
                // Posted to the top bar so views are laid out first; resetting mode to -1 makes
                // each request run once.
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
                        case 10:
                            // saveWallpaper runs only from b(), the callback after the storage
                            // permission request.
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
                mode = -1;
            }
        });
    }

    private HashMap mHashMap;

    // Looks a view up once by id and caches it
    public View findViewCached(int viewId) {
        if (mHashMap == null) {
            mHashMap = new HashMap();
        }
        View view = (View) mHashMap.get(viewId);
        // A null lookup is stored as null, so the next call searches again.
        if (view == null) {
            view = findViewById(viewId);
            mHashMap.put(viewId, view);
        }

        return view;
    }
}
