/*
 * Lets the user build the image list for one plan, identified by the "pipid" extra. Stored
 * ImageModel rows with that pipid are loaded into a three-column grid and flagged as stored. The
 * add button launches a media picker, and the returned paths join the list unflagged. The save
 * button writes only the unflagged entries as new rows, posts a PlanRefreshEvent and closes the
 * screen. The images list is the one piece of state that the loader, the picker callback, the
 * delete handler and the save all work on.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ontb.ohmu.esa.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.c.c_2;
import com.quexin.pickmedialib.d.a;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.AddImageAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.ImageModel;
import tai.mengzhu.circle.util.PlanRefreshEvent;

public class AddImageActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;

    private String planId;
    /**
     * Entries built by loadImages have isDb true and keep their row id. Picker entries have isDb
     * false, and they are the only ones saveImages writes.
     */
    private List<ImageModel> images;
    private AddImageAdapter adapter;
    private ActivityResultLauncher<c_2> pickerLauncher;


    private void initList() {
        list.setLayoutManager(new GridLayoutManager(mContext, 3));
        int space = QMUIDisplayHelper.dp2px(mContext, 30);
        list.addItemDecoration(new GridSpaceItemDecoration(3, space, QMUIDisplayHelper.dp2px(mContext, 15)));
        adapter = new AddImageAdapter();
        list.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.qib_delete);
        // Only the qib_delete child is registered, so this listener fires for that button alone;
        // other taps on an item do nothing here.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onDeleteItem(adapter, view, position));
        // Called last so the adapter already exists when loadImages hands it the list.
        loadImages();
    }

    private void onBackClick(View v) {
        finish();
    }


    private void onDeleteItem(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter field, not the lambda's parameter, and position must
        // be a current index into images.
        ImageModel imageModel = this.adapter.getItem(position);
        if (imageModel.isDb) {
            LitePal.delete(ImageModel.class, imageModel.id);
        }
        // Removal is by position and takes effect immediately; a stored row is already gone even
        // if the user leaves without saving.
        images.remove(position);
        this.adapter.notifyDataSetChanged();
    }

    private void loadImages() {
        // Only rows whose pipid equals planId are returned; with no matching rows the grid starts
        // empty.
        List<ImageModel> imageModels = LitePal.where("pipid=?", planId).find(ImageModel.class);
        for (ImageModel imageModel : imageModels) {
            images.add(new ImageModel(imageModel.id, imageModel.pipid, imageModel.img, true));
        }
        adapter.setNewInstance(images);
    }

    private void saveImages() {
        // An empty list shows the tip and returns before any row is written, any event is posted
        // or the screen closes.
        if (images.size() == 0) {
            showErrorTip(topBar, "暂无保存方案");
            return;
        }
        for (ImageModel image : images) {
            // Stored entries are skipped so saving does not repeat rows already in the table. Each
            // new entry gets a fresh ImageModel that holds just img and pipid.
            if (!image.isDb) {
                ImageModel imageModel = new ImageModel();
                imageModel.img = image.img;
                imageModel.pipid = planId;
                imageModel.save();
            }
        }
        // Posted only after every new row has been saved, so anything refreshing the plan sees the
        // complete set.
        org.greenrobot.eventbus.EventBus.getDefault().post(new PlanRefreshEvent());
        showSuccessTip("保存成功");
        finish();
    }

    /**
     * The plan id travels under the "pipid" extra that initData reads back.
     */
    public static void start(Context context, String pipid) {
        Intent intent = new Intent(context, AddImageActivity.class);
        intent.putExtra("pipid", pipid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_img;
    }

    @Override
    protected void initData() {
        topBar.setTitle("方案添加");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // planId and images must be set before initList, because its loadImages call queries by
        // planId and appends to images.
        planId = getIntent().getStringExtra("pipid");
        images = new ArrayList<>();
        initList();
        // The launcher is registered once here and reused by every add click. The callback appends
        // only when result.e() is true, adding one unsaved entry for each path in result.c(), then
        // refreshes the grid.
        pickerLauncher = registerForActivityResult(new MediaPickerContract(), new ActivityResultCallback<a>() {
            @Override
            public void onActivityResult(a result) {
                if (result.e()) {
                    List<String> paths = result.c();
                    for (String path : paths) {
                        images.add(new ImageModel(path, false));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @OnClick({R.id.qib_save, R.id.qib_add})
    public void onClick(View view) {
        int resId = view.getId();
        // The two ifs test different ids, so at most one branch runs per click.
        if (resId == R.id.qib_add) {
            c_2 pickerModel = new c_2();
            pickerModel.J(9);
            pickerModel.H();
            pickerLauncher.launch(pickerModel);
        }
        if (resId == R.id.qib_save) {
            saveImages();
        }
    }
}
