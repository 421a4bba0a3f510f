// Stand-in for the media-picker library's pick result (not served by any registry).
package com.quexin.pickmedialib.d;

import java.util.List;

public class a {

    private final List<String> paths;

    public a(List<String> paths) {
        this.paths = paths;
    }

    /** Whether anything was picked. */
    public boolean e() {
        return !paths.isEmpty();
    }

    /** The picked items' paths. */
    public List<String> c() {
        return paths;
    }
}
