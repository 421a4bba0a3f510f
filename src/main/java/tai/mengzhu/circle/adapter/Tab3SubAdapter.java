/*
 * Binds ImageModel items into item_sub_tab3 rows, loading each model's img with Glide. Taps on
 * that image reach an optional listener as the img string rather than the whole model.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ontb.ohmu.esa.R;

import tai.mengzhu.circle.entity.ImageModel;

public class Tab3SubAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {

    private ImageClickListener listener;

    public Tab3SubAdapter() {
        super(R.layout.item_sub_tab3);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ImageModel imageModel) {
        Glide.with(getContext()).load(imageModel.img).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.findView(R.id.img));
        // Each bind replaces the click listener, so a recycled row reports the model it currently
        // shows.
        holder.getView(R.id.img).setOnClickListener(v -> dispatchClick(imageModel, v));
    }

    /**
     * Does nothing while no listener is set.
     */
    private void dispatchClick(ImageModel imageModel, View v) {
        if (listener != null) {
            listener.onImageClick(imageModel.img);
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public Tab3SubAdapter setListener(ImageClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ImageClickListener {
        void onImageClick(String img);
    }
}
