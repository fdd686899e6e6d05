/*
 * When a progress animation ends, sets the view's progress field to the stored target, capped at
 * 100; start, cancel and repeat callbacks do nothing.
 */
package app.progress;

import android.animation.Animator;

import com.belnero.smoothcountdown.SmoothCircularProgressView;

public class ProgressAnimEndListener implements Animator.AnimatorListener {
    public final float targetProgress;
    public final SmoothCircularProgressView progressView;

    public ProgressAnimEndListener(SmoothCircularProgressView progressView, float targetProgress) {
        this.progressView = progressView;
        this.targetProgress = targetProgress;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        float val = this.targetProgress;
        // Values above 100 become 100, e.g. 120 gives 100 while 50 stays 50; a NaN target also
        // fails the test and becomes 100. There is no lower bound.
        progressView.progress = !(val <= 100) ? 100 : val;
        progressView.getProgressAnimationListener();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
