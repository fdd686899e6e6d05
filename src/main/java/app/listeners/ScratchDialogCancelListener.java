/*
 * Cancel handler with no effect of its own: the constructor ignores the activity and onCancel does
 * nothing on cancel.
 */
package app.listeners;

import android.content.DialogInterface;

import com.sysalia.gcgiftcard.freegiftcard.Task.Scratch_activity;

public class ScratchDialogCancelListener implements DialogInterface.OnCancelListener {
    public ScratchDialogCancelListener(Scratch_activity activity) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
