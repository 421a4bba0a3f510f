// Stand-in for the media-picker library's pick request (not served by any registry).
package com.quexin.pickmedialib.c;

public class c_2 {

    public int max = 1;
    public String type = "*/*";

    /** The most items to pick. */
    public c_2 J(int max) {
        this.max = max;
        return this;
    }

    /** Images only. */
    public c_2 H() {
        type = "image/*";
        return this;
    }
}
