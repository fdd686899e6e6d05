/*
 * Click handler for a connectivity prompt on Scratch_activity. It dismisses the given dialog only
 * when activity.isOnline() is true. Otherwise, it keeps the dialog open and shows a short centered
 * toast, so the user can click again once a connection is available.
 */
package app.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.Task.Scratch_activity;

import app.util.AppUtils;

public class ScratchInternetCheckListener implements View.OnClickListener {
    public final Scratch_activity activity;
    public final Dialog dialog;

    public ScratchInternetCheckListener(Scratch_activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if(activity.isOnline()){
            this.dialog.dismiss();
        }
        else {
            AppUtils.showToast(activity, "Check Your Internet Connection", Toast.LENGTH_SHORT, 3, Gravity.CENTER, 0, 0, 0);
        }
    }
}
