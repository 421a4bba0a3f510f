// Stand-in for the image-viewer library's screen: shows the image full screen, back (or a tap,
// when asked for) closes it.
package cc.shinichi.library;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImagePreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(0xFF000000);
        setContentView(imageView);
        Glide.with(this).load(getIntent().getStringExtra("image")).into(imageView);
        if (getIntent().getBooleanExtra("closeOnClick", false)) {
            imageView.setOnClickListener(v -> finish());
        }
    }
}
