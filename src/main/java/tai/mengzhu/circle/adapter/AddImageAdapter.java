/*
 * Binds ImageModel items into item_add_img rows by loading each model's img into the row's image
 * view with Glide.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ontb.ohmu.esa.R;

import tai.mengzhu.circle.entity.ImageModel;

public class AddImageAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {

    public AddImageAdapter() {
        super(R.layout.item_add_img);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ImageModel imageModel) {
        // Glide loads asynchronously and shows the launcher icon until the image arrives.
        Glide.with(getContext())
                .load(imageModel.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.findView(R.id.img));
    }
}
