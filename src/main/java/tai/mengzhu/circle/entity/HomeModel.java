/*
 * Pairs an int flag with a list of DataModel items; the one-argument constructor leaves flag at 0.
 */
package tai.mengzhu.circle.entity;

import java.util.List;

public class HomeModel {

    public int flag;
    public List<DataModel> mModels;

    public HomeModel(int flag,List<DataModel> mModels) {
        this.flag = flag;
        this.mModels = mModels;
    }

    public HomeModel(List<DataModel> mModels) {
        this.mModels = mModels;
    }
}
