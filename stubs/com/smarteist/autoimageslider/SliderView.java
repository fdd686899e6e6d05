// Stand-in for the auto image slider: shows one adapter page at a time, a() starts moving to the next
// every setScrollTimeInSec seconds (direction 2 goes back and forth), with dots for the pages.
// The indicator animation and page transformation are accepted and drawn plainly.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.r.a.b_2;
import d.r.a.f;
import d.r.a.h;

public class SliderView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable next = this::next;
    private h adapter;
    private h.a_2 holder;
    private int position, step = 1, direction, scrollSeconds = 2, selectedColor, unselectedColor;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(h adapter) {
        this.adapter = adapter;
        removeAllViews();
        holder = adapter.onCreateViewHolder(this);
        addView(holder.itemView);
        position = 0;
        adapter.a(holder, position);
    }

    public void setIndicatorAnimation(b_2 animation) {
    }

    public void setSliderTransformAnimation(f transformation) {
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollSeconds = seconds;
    }

    public void setCircularHandlerEnabled(boolean enabled) {
    }

    /** Starts the automatic cycling. */
    public void a() {
        handler.removeCallbacks(next);
        handler.postDelayed(next, scrollSeconds * 1000L);
    }

    private void next() {
        int count = adapter.a();
        if (count > 1) {
            if (direction == 2 && (position + step < 0 || position + step >= count)) step = -step;
            position = direction == 2 ? position + step : (position + 1) % count;
            adapter.a(holder, position);
            invalidate();
        }
        handler.postDelayed(next, scrollSeconds * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(next);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.a();
        float r = 4 * getResources().getDisplayMetrics().density, x = getWidth() / 2f - (count - 1) * 1.5f * r;
        for (int i = 0; i < count; i++) {
            dot.setColor(i == position ? selectedColor : unselectedColor);
            canvas.drawCircle(x + i * 3 * r, getHeight() - 3 * r, r, dot);
        }
    }
}
