/*
 * Closes the GamingActivity screen from its wait dialog. The dialog is dismissed first, then the
 * activity finishes.
 */
package app.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Task.GamingActivity;

public class GamingActivityCloseListener implements View.OnClickListener {
    public final GamingActivity activity;

    public GamingActivityCloseListener(GamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.wait_dialog.dismiss();
        activity.finish();
    }
}
