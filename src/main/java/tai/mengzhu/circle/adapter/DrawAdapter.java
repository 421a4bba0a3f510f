/*
 * Shows rows built from DrawModel objects, each holding image entries, and binds three icons per
 * row into img0 to img2. Both an image and its background view, bg0 to bg2, report that entry's
 * pos to the listener. The pos is the entry's index in the full image list, not the row's adapter
 * position, so a tap identifies one image across all rows.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ontb.ohmu.esa.R;

import tai.mengzhu.circle.entity.DrawModel;

public class DrawAdapter extends BaseQuickAdapter<DrawModel, BaseViewHolder> {
    private OnPositionClickListener listener;

    public DrawAdapter() {
        super(R.layout.draw_item);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, DrawModel item) {
        holder.setImageResource(R.id.img0, item.mDrawImageModels.get(0).icon);
        holder.setImageResource(R.id.img1, item.mDrawImageModels.get(1).icon);
        holder.setImageResource(R.id.img2, item.mDrawImageModels.get(2).icon);
        holder.getView(R.id.bg0).setOnClickListener(v -> onBg0Click(item, v));
        holder.getView(R.id.img0).setOnClickListener(v -> onImg0Click(item, v));
        holder.getView(R.id.bg1).setOnClickListener(v -> onBg1Click(item, v));
        holder.getView(R.id.img1).setOnClickListener(v -> onImg1Click(item, v));
        holder.getView(R.id.bg2).setOnClickListener(v -> onBg2Click(item, v));
        holder.getView(R.id.img2).setOnClickListener(v -> onImg2Click(item, v));
    }

    /**
     * Each handler reports the pos of its slot. For example, with images grouped in threes, a tap
     * on img2 in the second row reports 5.
     */
    private void onImg2Click(DrawModel item, View v) {
        if (listener != null) listener.onItemSelected(item.mDrawImageModels.get(2).pos);
    }

    private void onBg2Click(DrawModel item, View v) {
        if (listener != null) listener.onItemSelected(item.mDrawImageModels.get(2).pos);
    }

    private void onImg1Click(DrawModel item, View v) {
        if (listener != null) listener.onItemSelected(item.mDrawImageModels.get(1).pos);
    }

    private void onBg1Click(DrawModel item, View v) {
        if (listener != null) listener.onItemSelected(item.mDrawImageModels.get(1).pos);
    }

    private void onImg0Click(DrawModel item, View v) {
        if (listener != null) listener.onItemSelected(item.mDrawImageModels.get(0).pos);
    }

    private void onBg0Click(DrawModel item, View v) {
        if (listener != null) listener.onItemSelected(item.mDrawImageModels.get(0).pos);
    }

    public DrawAdapter setOnPositionClickListener(OnPositionClickListener l) {
        this.listener = l;
        return this;
    }

    public interface OnPositionClickListener {
        void onItemSelected(int pos);
    }
}
