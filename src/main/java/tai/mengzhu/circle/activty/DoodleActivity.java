/*
 * Opens a drawing screen whose background is chosen by the pos extra, and whose DoodleView
 * collects finger strokes as paths and repaints them all on every draw. Companion.start is the
 * entry point. initViews reads pos back, where -1, also the default when the extra is absent,
 * keeps the blank background. Strokes live only in the view and are never cleared.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ontb.ohmu.esa.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.data.ImageSource;

/**
 * Draws finger strokes over one of the draw images, or over a blank canvas for -1.
 */
public class DoodleActivity extends AdActivity {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Context context, int pos) {
            context.startActivity(new Intent(context, DoodleActivity.class).putExtra("pos", pos));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doodle;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("手办画板");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        int pos = getIntent().getIntExtra("pos", -1);
        // pos indexes the list from ImageSource.getDrawImages, so it must be below that list's
        // size of six.
        if (pos >= 0) {
            findViewById(R.id.doodle).setBackgroundResource(ImageSource.getDrawImages().get(pos));
        }
    }

    public static class DoodleView extends View {
        /**
         * Holds every stroke drawn so far, oldest first, so later strokes paint over earlier ones.
         */
        private final List<Path> strokes = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public DoodleView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(12);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Each ACTION_DOWN starts a new path and ACTION_MOVE extends the newest one; ACTION_UP
            // adds no point but still triggers a redraw.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Path stroke = new Path();
                stroke.moveTo(event.getX(), event.getY());
                strokes.add(stroke);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                strokes.get(strokes.size() - 1).lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true for the down event is what makes the view receive the move and up
            // events of the same gesture.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (Path stroke : strokes) {
                canvas.drawPath(stroke, paint);
            }
        }
    }
}
