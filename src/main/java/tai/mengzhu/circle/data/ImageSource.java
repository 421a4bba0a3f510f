/*
 * Lists the bundled images: draw images as mipmap resource ids in a new mutable list on each call,
 * and puzzle images as asset URIs in a fixed-size list.
 */
package tai.mengzhu.circle.data;

import com.ontb.ohmu.esa.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The images that ship with the app for the draw and puzzle tabs.
 */
public class ImageSource {

    public static ArrayList<Integer> getDrawImages() {
        // DoodleActivity uses an index into this order as its pos extra.
        return new ArrayList<>(Arrays.asList(R.mipmap.draw1, R.mipmap.draw2, R.mipmap.draw3,
                R.mipmap.draw4, R.mipmap.draw5, R.mipmap.draw6));
    }

    public static List<String> getPuzzleImages() {
        return Arrays.asList("file:///android_asset/puzzle/puzzle1.png",
                "file:///android_asset/puzzle/puzzle2.png", "file:///android_asset/puzzle/puzzle3.png");
    }
}
