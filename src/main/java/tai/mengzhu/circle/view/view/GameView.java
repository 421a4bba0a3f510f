/*
 * Puzzle state is the order permutation plus selected, the cell of a pending first tap or -1, and
 * finished, which freezes input after a solve. setLevel builds and shuffles order and clears both
 * flags; until it runs, touches are ignored and nothing is drawn, and drawing also waits for
 * setBitmap. onTouchEvent turns each finger lift into a cell index, and onDraw copies each piece's
 * slice of the bitmap into the cell that holds it.
 */
package tai.mengzhu.circle.view.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

/**
 * A square puzzle: the bitmap is cut into level x level pieces that are shuffled;
 * tapping one piece and then another swaps them, and the listener hears once when every piece is
 * back in place.
 */
public class GameView extends View {

    /** order[cell] is the piece shown in that cell; the puzzle is solved when order[i] == i. */
    int[] order;
    private int level;
    private int selected = -1;
    /**
     * Set by the solving swap and cleared only by setLevel, so the listener fires once per round.
     */
    private boolean finished;
    private Bitmap mBitmap;
    private OnFinishListener onFinishListener;
    private final Random random = new Random();
    private final Paint paint = new Paint();

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(Color.YELLOW);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        invalidate();
    }

    /**
     * Cuts the bitmap into level x level pieces and shuffles them into an unsolved order.
     */
    public void setLevel(int level) {
        this.level = level;
        order = new int[level * level];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        // Fisher–Yates shuffle, repeated while the result happens to be solved; with level 1 the
        // single piece is always in place, so without the guard this loop would never end.
        while (level > 1 && isSolved()) {
            for (int i = order.length - 1; i > 0; i--) {
                swap(i, random.nextInt(i + 1));
            }
        }
        selected = -1;
        finished = false;
        invalidate();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
    }

    private void swap(int a, int b) {
        int piece = order[a];
        order[a] = order[b];
        order[b] = piece;
    }

    private boolean isSolved() {
        for (int i = 0; i < order.length; i++) {
            if (order[i] != i) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring the height with the width spec makes the board square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP counts, so one tap makes one selection.
        if (order == null || finished || event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        // Coordinates scale to a cell; e.g. at level 3 on a 300 px view, a lift at (250, 120)
        // gives column 2, row 1 and cell 5.
        int column = (int) (event.getX() * level / getWidth());
        int row = (int) (event.getY() * level / getHeight());
        // A lift outside the view, possible when the finger slid off it, is dropped.
        if (column < 0 || row < 0 || column >= level || row >= level) {
            return true;
        }
        int cell = row * level + column;
        if (selected < 0) {
            selected = cell;
        } else {
            // Tapping the same cell twice swaps it with itself, which only clears the selection.
            swap(selected, cell);
            selected = -1;
            if (isSolved()) {
                finished = true;
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null || order == null) {
            return;
        }
        // Source slices use the bitmap size and target cells use the view size; e.g. at level 3 a
        // 600 px bitmap puts piece 7 at left 200, top 400. Integer division can leave a few edge
        // pixels unused.
        int pieceWidth = mBitmap.getWidth() / level;
        int pieceHeight = mBitmap.getHeight() / level;
        int cellWidth = getWidth() / level;
        int cellHeight = getHeight() / level;
        for (int cell = 0; cell < order.length; cell++) {
            int piece = order[cell];
            int left = piece % level * pieceWidth;
            int top = piece / level * pieceHeight;
            Rect dst = new Rect(cell % level * cellWidth, cell / level * cellHeight,
                    (cell % level + 1) * cellWidth, (cell / level + 1) * cellHeight);
            canvas.drawBitmap(mBitmap, new Rect(left, top, left + pieceWidth, top + pieceHeight), dst, null);
            canvas.drawRect(dst, paint);
            // The selected cell gets a second frame, inset by 6 px, the stroke width.
            if (cell == selected) {
                canvas.drawRect(dst.left + 6, dst.top + 6, dst.right - 6, dst.bottom - 6, paint);
            }
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
