/*
 * Runnable that hides the activity's more-spin image whenever the shared static spinsLeft count is
 * nonzero; at zero the image's visibility is left unchanged.
 */
package app.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Task.SpinActivity;

public class SpinHideRunnable implements Runnable {

    public final SpinActivity activity;

    public SpinHideRunnable(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (SpinActivity.spinsLeft != 0) {
            activity.moreSpinImage.setVisibility(View.GONE);
        }
    }
}
