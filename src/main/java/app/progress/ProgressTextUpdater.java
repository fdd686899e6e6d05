/*
 * Per-frame listener that writes the animator's current value, rounded, between the view's prefix
 * and suffix into its text view.
 */
package app.progress;

import android.animation.ValueAnimator;

import com.belnero.smoothcountdown.SmoothCircularProgressView;

public class ProgressTextUpdater implements ValueAnimator.AnimatorUpdateListener{

    public final SmoothCircularProgressView progressView;

    public ProgressTextUpdater(SmoothCircularProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; an Integer value fails this cast. Math.round
        // then turns 42.5 into 43.
        final float latestProgress = (float) animation.getAnimatedValue();

        progressView.textView.setText(progressView.getTextPrefix() + String.valueOf(Math.round(latestProgress)) + progressView.getTextSuffix());
    }
}
