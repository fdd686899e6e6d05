/*
 * Dialog button handler that finishes Scratch_activity for any button it is attached to, because
 * the which argument is never read.
 */
package app.listeners;

import android.content.DialogInterface;

import com.sysalia.gcgiftcard.freegiftcard.Task.Scratch_activity;

public class ScratchDialogOkListener implements DialogInterface.OnClickListener {
    public final Scratch_activity activity;

    public ScratchDialogOkListener(Scratch_activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
