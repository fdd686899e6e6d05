/*
 * Handles the retry button of a no-connection dialog: if the SpecialVideo screen reports it is
 * online, the dialog closes; otherwise a short centered toast appears.
 */
package app.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.Task.SpecialVideo;

import app.util.AppUtils;

public class ConnectionRetryClickListener implements View.OnClickListener {
    public final SpecialVideo video;
    public final Dialog dialog;

    public ConnectionRetryClickListener(SpecialVideo video, Dialog dialog) {
        this.video = video;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (video.isOnline()) {
            dialog.dismiss();
        } else {
            // The dialog stays open in this branch, so the user can press retry again after
            // reconnecting.
            AppUtils.showToast(video, "Check Your Internet Connection", Toast.LENGTH_SHORT, 3, Gravity.CENTER, 0, 0, 0);
        }
    }
}
