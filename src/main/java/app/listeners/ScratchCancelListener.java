/*
 * Cancel handler with no effect of its own: the constructor keeps no activity reference and
 * onCancel does nothing.
 */
package app.listeners;

import android.content.DialogInterface;

import com.sysalia.gcgiftcard.freegiftcard.Task.Scratch_activity;

public class ScratchCancelListener implements DialogInterface.OnCancelListener {
    public ScratchCancelListener(Scratch_activity activity) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
