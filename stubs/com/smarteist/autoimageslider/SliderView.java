// Stand-in for the auto image slider: shows one adapter page at a time; startAutoCycle() moves to the
// next every setScrollTimeInSec seconds (AUTO_CYCLE_DIRECTION_BACK_AND_FORTH turns at the ends), with
// dots for the pages. The indicator animation and page transformation are accepted and drawn plainly.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable next = this::next;
    private SliderViewAdapter adapter;
    private SliderViewAdapter.ViewHolder holder;
    private int position, step = 1, direction, scrollSeconds = 2, selectedColor, unselectedColor;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        holder = adapter.onCreateViewHolder(this);
        addView(holder.itemView);
        position = 0;
        adapter.onBindViewHolder(holder, position);
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
    }

    public void setSliderTransformAnimation(SliderAnimations transformation) {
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

    /**
     * The argument is ignored in this stub, while the library's slider uses this setting to decide
     * whether paging loops circularly.
     */
    public void setCircularHandlerEnabled(boolean enabled) {
    }

    /** Starts the automatic cycling. */
    public void startAutoCycle() {
        handler.removeCallbacks(next);
        handler.postDelayed(next, scrollSeconds * 1000L);
    }

    private void next() {
        int count = adapter.getCount();
        if (count > 1) {
            if (direction == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH && (position + step < 0 || position + step >= count)) step = -step;
            position = direction == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH ? position + step : (position + 1) % count;
            adapter.onBindViewHolder(holder, position);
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
        int count = adapter == null ? 0 : adapter.getCount();
        float r = 4 * getResources().getDisplayMetrics().density, x = getWidth() / 2f - (count - 1) * 1.5f * r;
        for (int i = 0; i < count; i++) {
            dot.setColor(i == position ? selectedColor : unselectedColor);
            canvas.drawCircle(x + i * 3 * r, getHeight() - 3 * r, r, dot);
        }
    }
}
