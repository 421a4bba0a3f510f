/*
 * Shows a list of drawable resource ids, each set as the image of the img view in an item_icon
 * row.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ontb.ohmu.esa.R;

public class IconAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public IconAdapter() {
        super(R.layout.item_icon);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer integer) {
        // The Integer item is unboxed and used directly as the resource id.
        holder.setImageResource(R.id.img, integer);
    }

}
