// Stand-in for the scratch-card text view: a TextView under a grey cover that a finger wipes off;
// the reveal listener is called once when about half the cover (counted on a 10x10 grid) is gone.
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ScratchTextView extends TextView {
    /**
     * The listener here has only onRevealed, while the library's IRevealListener also declares
     * onRevealPercentChangedListener, which reports the scratched share as it changes.
     */
    public interface IRevealListener {
        void onRevealed(ScratchTextView view);
    }

    private static final int GRID = 10;
    private final boolean[] wiped = new boolean[GRID * GRID];
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private Bitmap cover;
    private Canvas coverCanvas;
    private int wipedCount;
    private float lastX, lastY;
    private IRevealListener listener;

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 20 * getResources().getDisplayMetrics().density;
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeWidth(2 * radius);
    }

    public void setRevealListener(IRevealListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0 && cover == null) {
            cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            cover.eraseColor(Color.GRAY);
            coverCanvas = new Canvas(cover);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        if (cover != null) {
            coverCanvas.drawLine(lastX, lastY, x, y, eraser);
            int n = 1 + (int) (Math.hypot(x - lastX, y - lastY) / radius);
            for (int k = 0; k <= n; k++) mark(lastX + (x - lastX) * k / n, lastY + (y - lastY) * k / n);
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }

    // Counts the grid cells whose centre lies under the finger at (px, py).
    private void mark(float px, float py) {
        float cw = getWidth() / (float) GRID, ch = getHeight() / (float) GRID;
        for (int i = 0; i < GRID * GRID; i++) {
            if (!wiped[i] && Math.hypot((i % GRID + 0.5f) * cw - px, (i / GRID + 0.5f) * ch - py) <= radius) {
                wiped[i] = true;
                if (++wipedCount == GRID * GRID / 2 && listener != null) listener.onRevealed(this);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cover != null) canvas.drawBitmap(cover, 0, 0, null);
    }
}
