/*
 * Feeds a list of image paths to a banner. Each page inflates puzzle_item and loads its string
 * into the item's ImageView with Glide. A tap forwards that page's string to an optional listener,
 * set through the chainable setter; without a listener, taps do nothing.
 */
package tai.mengzhu.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ontb.ohmu.esa.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class DataBannerAdapter extends BannerAdapter<String, RecyclerView.ViewHolder> {
    private Context context;
    private List<String> images;
    private OnImageClickListener listener;

    public DataBannerAdapter(Context context, List<String> images) {
        super(images);
        this.context = context;
        this.images = images;
    }

    private void notifyImageClick(String url, View v) {
        if (listener != null) listener.onImageClick(url);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, String data, int position, int size) {
        //图片加载自己实现
        if (data != null) {
            Glide.with(context).load(data)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(((ImageViewHolder) holder).imageView);
        }
        holder.itemView.setOnClickListener(v -> notifyImageClick(data, v));

    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.puzzle_item, parent, false));
    }

    public DataBannerAdapter setOnImageClickListener(OnImageClickListener l) {
        this.listener = l;
        return this;
    }

    public interface OnImageClickListener {
        void onImageClick(String data);
    }

    /**
     * Caches the img view so that onBindView only casts the holder and loads, with no further
     * lookup.
     */
    private static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
        }
    }
}
