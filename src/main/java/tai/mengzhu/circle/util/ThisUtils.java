/*
 * Returns the editor's background and sticker choices as mipmap resource ids, each call building a
 * new mutable list of two ids.
 */
package tai.mengzhu.circle.util;

import com.ontb.ohmu.esa.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The backgrounds and sticker sets of the wallpaper editor.
 */
public class ThisUtils {

    public static ArrayList<Integer> getBgm() {
        return new ArrayList<>(Arrays.asList(R.mipmap.bgm1, R.mipmap.bgm2));
    }

    public static ArrayList<Integer> getBody() {
        return new ArrayList<>(Arrays.asList(R.mipmap.body1, R.mipmap.body2));
    }

    public static ArrayList<Integer> getMeme() {
        return new ArrayList<>(Arrays.asList(R.mipmap.meme1, R.mipmap.meme2));
    }

    public static ArrayList<Integer> getEyes() {
        return new ArrayList<>(Arrays.asList(R.mipmap.eyes1, R.mipmap.eyes2));
    }
}
