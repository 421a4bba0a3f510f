// Stand-in for the image-viewer library (not served by any registry): opens one image in
// ImagePreviewActivity. Only the members the app calls.
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private String image;
    private boolean closeOnClick;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    /** The context the viewer is started from. */
    public ImagePreview F(Context context) {
        this.context = context;
        return this;
    }

    /** The image to show: a path or a URI that Glide loads. */
    public ImagePreview G(String image) {
        this.image = image;
        return this;
    }

    /** Whether a tap on the image closes the viewer. */
    public ImagePreview H(boolean closeOnClick) {
        this.closeOnClick = closeOnClick;
        return this;
    }

    /** Whether the viewer offers a download button; this stand-in has none to show. */
    public ImagePreview I(boolean showDownButton) {
        return this;
    }

    /** Opens the viewer. */
    public void J() {
        context.startActivity(new Intent(context, ImagePreviewActivity.class)
                .putExtra("image", image).putExtra("closeOnClick", closeOnClick));
    }
}
