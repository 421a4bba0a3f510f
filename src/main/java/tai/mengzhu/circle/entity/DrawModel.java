/*
 * Holds one row of image entries; the list passed in is stored as is, and DrawAdapter reads three
 * entries from it.
 */
package tai.mengzhu.circle.entity;

import java.util.List;

public class DrawModel {

    public List<DrawImageModel> mDrawImageModels;

    public DrawModel(List<DrawImageModel> drawImageModels) {
        mDrawImageModels = drawImageModels;
    }

}
