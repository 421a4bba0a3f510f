/*
 * Shows image paths in item_tab4 rows, loading each with Glide into a rounded QMUI image view
 * whose height depends on the item's position.
 */
package tai.mengzhu.circle.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ontb.ohmu.esa.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class Tab4Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Tab4Adapter() {
        super(R.layout.item_tab4);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String path) {
        Glide.with(getContext()).load(path).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.findView(R.id.img));
        // This is the Glide target view, read as QMUIRadiusImageView2 so its layout params can be
        // changed.
        QMUIRadiusImageView2 imageView = holder.getView(R.id.img);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // first item is shorter than the others
        layoutParams.height = QMUIDisplayHelper.dp2px(getContext(), getItemPosition(path) == 0 ? 107 : 200);
        // The position comes from getItemPosition(path): index 0 gets 107 dp and every other index
        // 200 dp. The value is converted to pixels for the screen density before it is applied.
        imageView.setLayoutParams(layoutParams);
    }
}
