// Stand-in for the GL image library's image view (not served by any registry; a renderer, so not
// rebuilt): an ImageView that shows the bitmap.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.zero.magicshow.common.base.MagicBaseView;

public class MagicImageView extends MagicBaseView {

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The image as it is shown, with no filter applied. */
    public Bitmap getBitmap() {
        return ((BitmapDrawable) getDrawable()).getBitmap();
    }

    /** Resets the renderer's filter; the plain view has none. */
    public void g() {
    }

    /** Renders the frame to be read by getBitmap(); the plain view keeps it at all times. */
    public void h() {
    }
}
