// Stand-in for the GL image library's base view (not served by any registry; a renderer, so not
// rebuilt): a plain ImageView that holds and draws the bitmap.
package com.zero.magicshow.common.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MagicBaseView extends ImageView {

    public MagicBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** How the image is fitted into the view. */
    public enum d_2 {
        CENTER_CROP
    }

    public void setGLScaleType(d_2 scaleType) {
        setScaleType(ScaleType.valueOf(scaleType.name()));
    }

    /** The GL surface's stacking; a plain view stacks in layout order. */
    public void setZOrderOnTop(boolean onTop) {
    }
}
