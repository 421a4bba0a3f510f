package tai.mengzhu.circle;

import com.ontb.ohmu.esa.R;

/**
 * The app's view ids under the name PictureEditorActivity uses.
 */
public final class R$id {
    public static final int topBar = R.id.topBar;
    public static final int fl_picture_editor = R.id.fl_picture_editor;
    public static final int magic_image = R.id.magic_image;
    public static final int crop_image = R.id.crop_image;
    public static final int sticker_view = R.id.sticker_view;
    public static final int btn_apply = R.id.btn_apply;
    public static final int btnList = R.id.btnList;
    public static final int recycler_watermark = R.id.recycler_watermark;
    public static final int bannerView = R.id.bannerView;
    public static final int bannerView2 = R.id.bannerView2;
}
