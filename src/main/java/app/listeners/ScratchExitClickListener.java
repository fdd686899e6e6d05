/*
 * Exit button handler that dismisses countTimerDialog and then finishes Scratch_activity, in that
 * order, so the dialog is closed first.
 */
package app.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Task.Scratch_activity;

public class ScratchExitClickListener implements View.OnClickListener {
    public final Scratch_activity activity;

    public ScratchExitClickListener(Scratch_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.countTimerDialog.dismiss();
        activity.finish();
    }
}
