/*
 * Draws tab buttons from a list of names and tracks one selected position. The selected tab gets
 * black text on ic_t, the others white text on ic_f. Clicking another tab moves the selection and
 * sends its name to the listener; clicking the selected tab sends null.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ontb.ohmu.esa.R;

import java.util.List;

public class TabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TabSelectListener listener;
    /**
     * Starts at 0, so the first tab is selected before any click.
     */
    private int selectedPosition = 0;

    public TabAdapter(List<String> list) {
        super(R.layout.item_tab, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String tabName) {
        holder.setText(R.id.btn, tabName);
        Button btn = holder.getView(R.id.btn);
        // Captured by the click lambda below.
        int currentPos = getItemPosition(tabName);

        // 设置选中状态
        if (selectedPosition == currentPos) {
            btn.setTextColor(Color.parseColor("#000000"));
            btn.setBackgroundResource(R.mipmap.ic_t);
        } else {
            btn.setTextColor(Color.parseColor("#FFFFFF"));
            btn.setBackgroundResource(R.mipmap.ic_f);
        }

        btn.setOnClickListener(v -> dispatchClick(currentPos, tabName, v));
    }

    private void dispatchClick(int position, String tabName, View v) {
        // Re-clicking reports null and leaves the selection and colors as they are.
        if (selectedPosition == position) {
            if (listener != null) {
                listener.onTabSelect(null);
            }
            return;
        }

        // Example: selected 0, click index 2: rows 0 and 2 are rebound, and only row 2 draws as
        // selected.
        int previous = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(previous);     // 刷新旧的选中项
        notifyItemChanged(selectedPosition); // 刷新新的选中项

        if (listener != null) {
            listener.onTabSelect(tabName);
        }
    }

    public void setListener(TabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds every row and makes no listener call.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    public interface TabSelectListener {
        void onTabSelect(String tabName);
    }
}
