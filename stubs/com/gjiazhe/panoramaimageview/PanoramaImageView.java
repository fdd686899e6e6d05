// Stand-in for the panorama image view: an ImageView whose image fills its height and shifts sideways
// with the rotation its GyroscopeObserver has added up.
package com.gjiazhe.panoramaimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PanoramaImageView extends ImageView {
    private float progress; // -1 shows the right edge, 0 the middle, 1 the left edge

    public PanoramaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGyroscopeObserver(GyroscopeObserver observer) {
        observer.view = this;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable image = getDrawable();
        int w = image == null ? 0 : image.getIntrinsicWidth(), h = image == null ? 0 : image.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            super.onDraw(canvas);
            return;
        }
        float scale = Math.max((float) getHeight() / h, (float) getWidth() / w);
        float extra = w * scale - getWidth();
        canvas.save();
        canvas.translate(-extra / 2 * (1 - progress), (getHeight() - h * scale) / 2);
        canvas.scale(scale, scale);
        image.setBounds(0, 0, w, h);
        image.draw(canvas);
        canvas.restore();
    }
}
