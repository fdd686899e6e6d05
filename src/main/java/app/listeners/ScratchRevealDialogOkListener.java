/*
 * Dialog button handler that finishes the ScratchRevealListener's activity for whichever button it
 * is attached to.
 */
package app.listeners;

import android.content.DialogInterface;

public class ScratchRevealDialogOkListener implements DialogInterface.OnClickListener {
    public final ScratchRevealListener listener;

    public ScratchRevealDialogOkListener(ScratchRevealListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.finish();
    }
}
