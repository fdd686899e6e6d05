/*
 * Exit button of the timer dialog shown after more than two watches: it dismisses the dialog and
 * finishes the SpecialVideo screen.
 */
package app.listeners;

import android.view.View;

public class RewardDialogExitListener implements View.OnClickListener {
    public final SpecialVideoWatchClickListener host;

    public RewardDialogExitListener(SpecialVideoWatchClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.video.spareDialog.dismiss();
        host.video.finish();
    }
}
