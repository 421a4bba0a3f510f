/*
 * A LitePal-persisted image record holding an img string, an isDb flag, an id and a pipid. The
 * constructors set either the image fields alone or all four.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public class ImageModel extends LitePalSupport {

    public long id;
    public String img;
    public boolean isDb;
    public String pipid;

    public ImageModel() {
    }
    public ImageModel(String img, boolean isDb) {
        this.img = img;
        this.isDb = isDb;
    }

    public ImageModel(long id, String pipid, String img, boolean isDb) {
        this.id = id;
        this.pipid = pipid;
        this.img = img;
        this.isDb = isDb;
    }
}
