/*
 * Pairs a drawable resource id with that image's index in the full source list.
 */
package tai.mengzhu.circle.entity;

public class DrawImageModel {

    public int icon;
    public int pos;

    public DrawImageModel(int icon, int pos) {
        this.icon = icon;
        this.pos = pos;
    }
}
