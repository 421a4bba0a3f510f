/*
 * Hosts a sliding-tile puzzle built from one image whose path arrives as the "path" intent extra.
 * initViews reads that path, wires the top bar and the finish listener, and then loads the image
 * with Glide. Once the drawable is ready, it is turned into a bitmap for the GameView and the
 * level is set to 3. The top bar's right button opens the same path in a full-screen image
 * preview. Finishing the puzzle shows a toast and closes the screen.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.ontb.ohmu.esa.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.ImageUtils;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.view.view.GameView;

public class PuzzleActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.game_view)
    GameView gameView;

    private String imagePath;

    /**
     * The path goes in under the "path" key, which is the key initViews reads back.
     */
    public static void start(Context context, String path) {
        context.startActivity(new Intent(context,PuzzleActivity.class).putExtra("path", path));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_puzzle;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("拼图");
        // This must run before loadImage, which loads from imagePath; if the extra is missing, the
        // value is null.
        imagePath = getIntent().getStringExtra("path");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topBar.addRightTextButton("原图", R.id.topbar_right_btn).setOnClickListener(this::onOriginalClick);

        gameView.setOnFinishListener(new GameView.OnFinishListener() {
            @Override
            public void onFinish() {
                showToast("完成拼图");
                finish();
            }
        });
        loadImage();
    }

    private void loadImage() {
        showLoading("");
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable();

        requestBuilder.load(imagePath);

        requestBuilder.into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                // hideLoading runs in both callbacks, so the indicator from showLoading is
                // dismissed whether the image arrives or the target is cleared.
                hideLoading();
                Bitmap bitmap = ImageUtils.drawableToBitmap(resource);
                gameView.setBitmap(bitmap);
                gameView.setLevel(3);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                hideLoading();
            }
        });
    }

    /**
     * Shows the image the puzzle was built from through the shared ImagePreview instance, passing
     * context and then imagePath before the final call.
     */
    private void onOriginalClick(View view) {
        ImagePreview preview = ImagePreview.getInstance();
        preview.F(context);
        preview.G(imagePath);
        preview.H(true);
        preview.I(false);
        preview.J();
    }

    private void onBackClick(View view) {
        finish();
    }
}
