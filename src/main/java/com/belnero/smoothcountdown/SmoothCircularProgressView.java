/*
 * Draws a square circular progress ring with a centred percentage label. The constructor reads XML
 * attributes over the field defaults, then builds two stroke paints and a TextView inside a
 * LinearLayout that this view measures and draws itself. onMeasure fixes the square size and the
 * ring bounds. onDraw paints the full background ring, then the progress arc, then the label. Most
 * setters update their field plus the matching paint or TextView and request a redraw.
 * animateProgress drives setProgress through ObjectAnimator, so animated and direct changes take
 * the same path.
 */
package com.belnero.smoothcountdown;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysalia.gcgiftcard.freegiftcard.R;

import app.progress.ProgressAnimEndListener;
import app.progress.ProgressAnimationListener;
import app.progress.ProgressTextUpdater;

public class SmoothCircularProgressView extends View {
    /**
     * Stroke paint for the full track ring, built in the constructor from backgroundCircleColor
     * and backgroundCircleWidth.
     */
    public Paint backgroundPaint;

    public Paint circlePaint;

    /**
     * Label drawn inside textContainer; refreshText rebuilds its text from prefix, rounded
     * progress and suffix.
     */
    public TextView textView;

    /**
     * Inset square that holds the ring and the arc. onMeasure fills it, so it is empty until the
     * first measure.
     */
    public RectF arcBounds = new RectF();

    /**
     * Percent value, capped at 100 by setProgress; the XML value is taken as is. For example, 25
     * sweeps a quarter turn.
     */
    public float progress = 0;

    /**
     * These defaults come from dimension resources. getResources() works here because field
     * initializers run after the View constructor has stored the context.
     */
    public float circleWidth = getResources().getDimension(R.dimen.default_circle_width);

    public float backgroundCircleWidth = getResources().getDimension(R.dimen.default_circle_background_width);

    public int circleColor = Color.BLACK;

    public int textColor = Color.BLACK;

    public int backgroundCircleColor = Color.GRAY;

    /**
     * Degrees are measured clockwise from 3 o'clock, as Canvas.drawArc uses them, so -90 starts
     * the arc at 12 o'clock.
     */
    public float startAngle = -90;

    /**
     * Holder for textView that is measured, laid out and drawn inside onDraw instead of being
     * attached to a parent.
     */
    public LinearLayout textContainer;

    public boolean textEnabled = true;

    /**
     * Passed to TextView.setTextSize(float), which treats it as scaled pixels.
     */
    public int textSize = 20;

    /**
     * May be null when the XML attribute is absent; getTextPrefix and getTextSuffix turn null into
     * an empty string.
     */
    public String textPrefix;

    public String textSuffix;

    /**
     * When this is null, animateProgress uses a LinearInterpolator instead.
     */
    public Interpolator interpolator;

    public SmoothCircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each read falls back to the field's current value, so an attribute left out of the XML
        // keeps the initializer value. Prefix and suffix have no default and stay null.
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SmoothCircularProgressView, 0, 0);
        try {
            progress = styledAttributes.getFloat(
                    R.styleable.SmoothCircularProgressView_scpv_progress, progress);
            circleWidth = styledAttributes.getDimension(
                    R.styleable.SmoothCircularProgressView_scpv_circle_width, circleWidth);
            backgroundCircleWidth = styledAttributes.getDimension(
                    R.styleable.SmoothCircularProgressView_scpv_background_circle_width, backgroundCircleWidth);
            circleColor = styledAttributes.getInt(
                    R.styleable.SmoothCircularProgressView_scpv_circle_color, circleColor);
            backgroundCircleColor = styledAttributes.getInt(
                    R.styleable.SmoothCircularProgressView_scpv_background_circle_color, backgroundCircleColor);
            textColor = styledAttributes.getInt(
                    R.styleable.SmoothCircularProgressView_scpv_text_color, textColor);
            textSize = styledAttributes.getInt(
                    R.styleable.SmoothCircularProgressView_scpv_text_size, textSize);
            textPrefix = styledAttributes.getString(
                    R.styleable.SmoothCircularProgressView_scpv_text_prefix);
            textSuffix = styledAttributes.getString(
                    R.styleable.SmoothCircularProgressView_scpv_text_suffix);

        } finally {
            // The TypedArray has to be recycled after use, and the finally block does this even if
            // a read throws.
            styledAttributes.recycle();
        }
        // The paints are created only after the attributes are read, so they pick up the XML
        // colours and widths.
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundCircleColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backgroundCircleWidth);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(circleWidth);

        textView = new TextView(context);
        textView.setVisibility(View.VISIBLE);
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);

        textContainer = new LinearLayout(context);
        textContainer.addView(textView);

        // Sets the first label, for example "0" with no prefix or suffix, and applies the
        // visibility from textEnabled.
        refreshText(textEnabled);
    }

    public int getCircleColor() {
        return circleColor;
    }

    public float getCircleWidth() {
        return circleWidth;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public float getProgress() {
        return progress;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getTextPrefix() {
        return textPrefix == null ? "" : textPrefix;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getTextSuffix() {
        return textSuffix == null ? "" : textSuffix;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is the full track; the arc drawn on top covers only the progress share.
        canvas.drawOval(arcBounds, backgroundPaint);
        // Maps percent to sweep degrees: 25 gives 90 and 100 gives a full 360.
        float angle = progress * 360 / 100;
        canvas.drawArc(arcBounds, startAngle, angle, false, circlePaint);
        // textContainer has no parent, so it is measured and laid out here on every draw, spanning
        // the whole canvas.
        textContainer.measure(canvas.getWidth(), canvas.getHeight());
        textContainer.layout(0, 0, canvas.getWidth(), canvas.getHeight());
        // textView sits at the container's top-left, so shifting the canvas by half the free space
        // centres it. For a 200 px view and a 40 by 20 label the shift is (80, 90).
        canvas.translate(canvas.getWidth() / 2 - (textView.getWidth() / 2),
                canvas.getHeight() / 2 - (textView.getHeight() / 2));
        textContainer.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int height =
                getDefaultSize(getSuggestedMinimumHeight(),
                        heightMeasureSpec);
        final int width =
                getDefaultSize(getSuggestedMinimumWidth(),
                        widthMeasureSpec);
        // Both dimensions take the smaller value, so the view is square and the circle is round.
        final int min = Math.min(width, height);
        setMeasuredDimension(min, min);
        // Strokes are centred on their path, so the bounds are inset by half the wider stroke.
        // With min 200 and widths 10 and 6, the bounds run from 5 to 195 and no stroke is clipped.
        float arcWidth = circleWidth > backgroundCircleWidth ? circleWidth : backgroundCircleWidth;
        arcBounds.set(0 + arcWidth / 2, 0 + arcWidth / 2, min - arcWidth / 2, min - arcWidth / 2);
    }

    /**
     * Sets the color of the progress circle.
     *
     * @param circleColor colour of the circle
     */
    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        circlePaint.setColor(circleColor);
        invalidate();
    }

    /**
     * Sets the width of the progress circle.
     *
     * @param circleWidth width of the progress circle
     */
    public void setCirclerWidth(float circleWidth) {
        this.circleWidth = circleWidth;
        circlePaint.setStrokeWidth(circleWidth);
        // arcBounds depends on the stroke width and is only recomputed in onMeasure, hence the
        // layout request.
        requestLayout();
        invalidate();
    }

    /**
     * Sets an interpolator to use when interpolating the change in values.
     *
     * @param interpolator an interpolator
     */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Sets the current progress.
     *
     * @param progress the progress value
     */
    public void setProgress(float progress) {
        // Values above 100 become 100; lower values, negatives included, pass through unchanged.
        this.progress = progress <= 100 ? progress : 100;
        textView.setText(textPrefix + String.valueOf(Math.round(this.progress)) + textSuffix);
        // refreshText rebuilds the label with the null-safe prefix and suffix and reapplies
        // visibility, replacing the text set just above.
        refreshText(textEnabled);
        invalidate();
    }

    /**
     * Setter for the starting angle. The default value is -90.
     *
     * @param startAngle value to set the starting angle to.
     */
    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    /**
     * Sets the color of the progress circle's text.
     *
     * @param textColor colour of circle's text
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textView.setTextColor(textColor);
        invalidate();
    }

    /**
     * Enables or disables the text
     */
    public void setTextEnabled(boolean textEnabled) {
        this.textEnabled = textEnabled;
        refreshText(textEnabled);
    }

    /**
     * Sets the prefix for the progress circle's text.
     *
     * @param textPrefix prefix for progress circle's text
     */
    public void setTextPrefix(String textPrefix) {
        this.textPrefix = textPrefix;
        refreshText(textEnabled);
    }

    /**
     * Sets the text size of the progress
     *
     * @param textSize text size of progress circle's text
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textView.setTextSize(textSize);
        invalidate();
    }

    /**
     * Sets the suffix for the progress circle's text.
     *
     * @param textSuffix suffix for progress circle's text
     */
    public void setTextSuffix(String textSuffix) {
        this.textSuffix = textSuffix;
        refreshText(textEnabled);
    }

    /**
     * Being final, this method cannot be overridden, so the call from the constructor always runs
     * this code.
     */
    public final void refreshText(boolean textEnabled) {
        // Progress is rounded for display, so 33.6 shows as "34" with any prefix and suffix around
        // it.
        textView.setText(getTextPrefix() + String.valueOf(Math.round(this.progress)) + getTextSuffix());
        // GONE hides only the label; the ring is still drawn.
        textView.setVisibility(textEnabled ? View.VISIBLE : View.GONE);
        invalidate();
    }

    public void animateProgress(float progress, int duration) {
        // Given only an end value, ObjectAnimator reads the start through getProgress and writes
        // each frame through setProgress. The cap at 100 and the label update therefore apply on
        // every frame.
        final ObjectAnimator anim = ObjectAnimator.ofFloat(this, "progress", progress);
        anim.setDuration(duration);
        // An interpolator set while an animation runs only affects later calls.
        anim.setInterpolator(interpolator == null ? new LinearInterpolator() : interpolator);
        // Both listeners receive this view, and the end listener also receives the target value.
        anim.addListener(new ProgressAnimEndListener(this, progress));
        anim.addUpdateListener(new ProgressTextUpdater(this));
        anim.start();
    }

    public ProgressAnimationListener getProgressAnimationListener() {
        return null;
    }


}
