/*
 * Exit button of the timer dialog shown while the special-video preference is set. It dismisses
 * the dialog, then finishes SpecialVideo.
 */
package app.listeners;

import android.view.View;

public class TimerDialogExitListener implements View.OnClickListener {
    public final SpecialVideoWatchClickListener host;

    public TimerDialogExitListener(SpecialVideoWatchClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.video.spareDialog.dismiss();
        host.video.finish();
    }
}
