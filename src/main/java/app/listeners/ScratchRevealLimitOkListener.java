/*
 * OK handler for the daily scratch limit alert. It finishes the ScratchRevealListener's activity,
 * so acknowledging the limit leaves the screen.
 */
package app.listeners;

import android.content.DialogInterface;

public class ScratchRevealLimitOkListener implements DialogInterface.OnClickListener {
    public final ScratchRevealListener listener;

    public ScratchRevealLimitOkListener(ScratchRevealListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.finish();
    }
}
