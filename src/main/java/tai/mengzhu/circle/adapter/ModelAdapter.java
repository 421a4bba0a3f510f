/*
 * Shows drawable resource ids and marks the checked item. The v_item view is visible only where
 * the item's position equals checkedPosition, and that starts at -1, so nothing is marked at
 * first.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ontb.ohmu.esa.R;

import java.util.List;

public class ModelAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

    public ModelAdapter(List<Integer> data) {
        super(R.layout.item_model, data);
        checkedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.iv_item, item);
        holder.setVisible(R.id.v_item, getItemPosition(item) == checkedPosition);
    }
}
