/*
 * Shows image URLs as zoomable PhotoView pages on top of BaseSlidingAdapter, keeping its own copy
 * of the URLs. When the sliding base reports a selected position, the adapter stores that URL,
 * which getSelectedUrl returns, and passes it to an optional listener.
 */
package tai.mengzhu.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.ontb.ohmu.esa.R;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.view.wallpaper.BaseSlidingAdapter;

public class ImageDetailsAdapter extends BaseSlidingAdapter<ImageDetailsAdapter.ViewHolder> {

    /**
     * setUrls clears and refills this list, so later changes to the caller's list do not show
     * here.
     */
    private final List<String> urls;
    private final Context context;
    private ImageClickListener listener;
    /**
     * Null until the first onItemSelected call; setUrls leaves it unchanged.
     */
    private String selectedUrl; // 选中的url
    public ImageDetailsAdapter(Context context) {
        this.context = context;
        this.urls = new ArrayList<>();
    }

    /**
     * pos must be a valid index into urls, or get throws; the URL is stored before the listener
     * runs, so the listener can read it through getSelectedUrl.
     */
    @Override
    public void onItemSelected(int pos, View backView) {

        // 更新选中的url
        selectedUrl = urls.get(pos);
        if (listener != null) {
            listener.onImageClick(urls.get(pos));
        }
    }

    public String getSelectedUrl() {
        return selectedUrl; // 返回选中的url
    }
    @Override
    public ImageDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.c);

        Glide.with(context).load(urls.get(i))
                .apply(options).into(holder.photoView);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    /**
     * Replaces the whole list and redraws every item.
     */
    public void setUrls(List<String> list) {
        urls.clear();
        urls.addAll(list);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public PhotoView photoView;
        ViewHolder(View itemView) {
            super(itemView);
            photoView = (PhotoView) itemView.findViewById(R.id.photo_view);
        }
    }

    public interface ImageClickListener {
        void onImageClick(String url);
    }

    public void setListener(ImageClickListener listener) {
        this.listener = listener;
    }
}
