// Stand-in for the spinning-wheel view: the string-array items as equal sectors, a pointer at the top;
// rotate(maxAngle, duration, interval) turns it by a random, slowing amount and reports the item under the pointer.
package com.adefruandta.spinningwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class SpinningWheelView extends View {
    public interface OnRotationListener<T> {
        void onRotation();

        void onStopRotation(T item);
    }

    private static final int[] COLORS = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFDD835};
    private static final float POINTER = 270f; // the top, in the canvas' clockwise degrees
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String[] items = new String[0];
    private float angle; // where the first sector starts
    private OnRotationListener<String> listener;

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(int arrayRes) {
        items = getResources().getStringArray(arrayRes);
        invalidate();
    }

    public void setOnRotationListener(OnRotationListener<String> listener) {
        this.listener = listener;
    }

    /** Turns by steps that start at up to maxAngle degrees and slow down to 0, one each interval over duration. */
    public void rotate(float maxAngle, long duration, long interval) {
        int steps = (int) Math.max(1, duration / interval);
        float first = maxAngle * (0.5f + new Random().nextFloat() / 2);
        if (listener != null) listener.onRotation();
        handler.postDelayed(new Runnable() {
            int step;

            @Override
            public void run() {
                angle = (angle + first * (steps - step) / steps) % 360f;
                invalidate();
                if (++step < steps) {
                    handler.postDelayed(this, interval);
                } else if (listener != null && items.length > 0) {
                    listener.onStopRotation(items[(int) (((POINTER - angle) % 360f + 360f) % 360f / (360f / items.length)) % items.length]);
                }
            }
        }, interval);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float sweep = 360f / Math.max(1, items.length);
        paint.setTextSize(r / 6);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < items.length; i++) {
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, angle + i * sweep, sweep, true, paint);
            canvas.save();
            canvas.rotate(angle + (i + 0.5f) * sweep, cx, cy);
            paint.setColor(Color.WHITE);
            canvas.drawText(items[i], cx + r * 0.65f, cy + r / 18, paint);
            canvas.restore();
        }
        Path pointer = new Path();
        pointer.moveTo(cx - r / 10, cy - r - r / 10);
        pointer.lineTo(cx + r / 10, cy - r - r / 10);
        pointer.lineTo(cx, cy - r + r / 8);
        pointer.close();
        paint.setColor(Color.DKGRAY);
        canvas.drawPath(pointer, paint);
    }
}
