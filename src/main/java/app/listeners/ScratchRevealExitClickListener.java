/*
 * Exit button handler that reaches Scratch_activity through its ScratchRevealListener, dismisses
 * extraDialog and then finishes the activity.
 */
package app.listeners;

import android.view.View;

public class ScratchRevealExitClickListener implements View.OnClickListener {
    public final ScratchRevealListener listener;

    public ScratchRevealExitClickListener(ScratchRevealListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.activity.extraDialog.dismiss();
        listener.activity.finish();
    }
}
