// Stand-in for the GL image library's sticker helper (not served by any registry).
package com.zero.magicshow.stickers;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class d_2 {

    /** Adds the drawable as a new sticker in the middle of the layer. */
    public static void a(StickerView stickerView, int resId) {
        ImageView sticker = new ImageView(stickerView.getContext());
        sticker.setImageResource(resId);
        stickerView.addView(sticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
