/*
 * A LitePal-persisted group holding a type string, a pipid string and a list of ImageModel
 * records, set together by the three-argument constructor.
 */
package tai.mengzhu.circle.entity;

import java.util.List;

import org.litepal.crud.LitePalSupport;

public class Tab3Model extends LitePalSupport{
    public String type;
    public String pipid;
    public List<ImageModel> mImageModels;

    public Tab3Model() {
    }

    public Tab3Model(String type, String pipid, List<ImageModel> mImageModels) {
        this.type = type;
        this.pipid = pipid;
        this.mImageModels = mImageModels;
    }
}
