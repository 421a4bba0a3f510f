/*
 * Lists the drawing-board images in rows of three and opens DoodleActivity after an ad. Tapping an
 * image stores its index and asks the base class to show an ad, and afterAd then posts the start
 * of DoodleActivity with that index. The draw button stores -1 instead before the same ad step.
 * selectedPosition must therefore be set before showAd, and it is only read when afterAd runs.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ontb.ohmu.esa.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.data.ImageSource;
import tai.mengzhu.circle.activty.DoodleActivity;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.DrawAdapter;
import tai.mengzhu.circle.entity.DrawImageModel;
import tai.mengzhu.circle.entity.DrawModel;

public class DrawFragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.fl)
    FrameLayout fl;

    /**
     * Holds an index into ImageSource.getDrawImages(), or -1 when the draw button was pressed.
     */
    private int selectedPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_draw;
    }

    @Override
    protected void initViews() {
        super.initViews();
        attachAd(fl);
        topbar.setTitle("手办画板");
        initList();
    }

    private void initList() {
        list.setLayoutManager(new LinearLayoutManager(context));
        DrawAdapter adapter = new DrawAdapter();
        list.setAdapter(adapter);
        adapter.setOnPositionClickListener(this::onPositionSelected);
        ArrayList<Integer> drawableImageIds = ImageSource.getDrawImages();


        // Group the images into rows of three
        List<DrawModel> drawModels = new ArrayList<>();
        List<DrawImageModel> models = new ArrayList<>();
        // A fresh list is made after each full row, so every DrawModel owns its own entries. With
        // six ids, i from 0 to 2 form the first row and 3 to 5 the second.
        for (int i = 0; i < drawableImageIds.size(); i++) {
            models.add(new DrawImageModel(drawableImageIds.get(i), i));
            if (models.size() == 3) {
                drawModels.add(new DrawModel(models));
                models = new ArrayList<>();
            }
        }
        adapter.setNewInstance(drawModels);
    }

    private void onPositionSelected(int pos) {
        // Remembered here and read later when afterAd starts DoodleActivity.
        selectedPosition = pos;
        showAd();
    }

    @Override
    protected void afterAd() {
        super.afterAd();
        // The start is posted, so it runs after the current call, including
        // super.afterAd(), has returned.
        fl.post(new Runnable() {
            @Override
            public void run() {
                DoodleActivity.Companion.start(context, selectedPosition);
            }
        });
    }

    @OnClick(R.id.qib_draw)
    public void onClick(View v) {
            // The value -1 marks a start with no chosen image, and afterAd passes it unchanged to
            // DoodleActivity.
            selectedPosition = -1;
            showAd();
    }
}
