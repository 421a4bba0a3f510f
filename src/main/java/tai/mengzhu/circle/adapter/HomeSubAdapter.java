/*
 * Binds DataModel items into item_sub_home rows, loading each model's img with Glide, and turns
 * taps on that image into callbacks that carry the tapped model to a listener set through
 * setListener.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ontb.ohmu.esa.R;

import tai.mengzhu.circle.entity.DataModel;

public class HomeSubAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    /**
     * Null until setListener is called, so taps before then are ignored.
     */
    private ItemClickListener listener;

    public HomeSubAdapter() {
        super(R.layout.item_sub_home);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel dataModel) {
        Glide.with(getContext()).load(dataModel.img).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.findView(R.id.img));
        // The lambda captures this row's model, so a recycled holder reports the model it
        // currently shows.
        holder.getView(R.id.img).setOnClickListener(v -> dispatchClick(dataModel, v));
    }

    private void dispatchClick(DataModel dataModel, View v) {
        if (listener != null) {
            listener.onItemClick(dataModel);
        }
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public HomeSubAdapter setListener(ItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ItemClickListener {
        void onItemClick(DataModel dataModel);
    }
}
