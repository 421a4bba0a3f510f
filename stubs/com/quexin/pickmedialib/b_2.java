// Stand-in for the media-picker library's bitmap helper (not served by any registry): merges a
// layer over a picture and writes a picture into a folder.
package com.quexin.pickmedialib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class b_2 {

    /** A copy of the background with the layer drawn over it, stretched to the same size. */
    public static Bitmap b(Bitmap background, Bitmap layer) {
        Bitmap merged = background.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(merged).drawBitmap(layer, null, new Rect(0, 0, merged.getWidth(), merged.getHeight()), null);
        return merged;
    }

    /** Writes the bitmap as a new PNG file in the folder and returns the file. */
    public static File e(Context context, Bitmap bitmap, String folder) throws IOException {
        File file = new File(folder, System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
