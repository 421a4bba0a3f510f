// Stand-in for the GL image library's sticker layer (not served by any registry): a FrameLayout
// whose children are the stickers; they can be dragged unless the layer is locked.
package com.zero.magicshow.stickers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class StickerView extends FrameLayout {

    private boolean locked;
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** The stickers drawn on a transparent bitmap of the layer's size. */
    public Bitmap k() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewAdded(View sticker) {
        super.onViewAdded(sticker);
        sticker.setOnTouchListener((v, event) -> {
            if (locked) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                v.setTranslationX(v.getTranslationX() + event.getRawX() - lastX);
                v.setTranslationY(v.getTranslationY() + event.getRawY() - lastY);
            }
            lastX = event.getRawX();
            lastY = event.getRawY();
            return true;
        });
    }
}
