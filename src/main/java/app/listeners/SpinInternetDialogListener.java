package app.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.Task.SpinActivity;

import app.util.AppUtils;

/**
 * Retry button of the spin screen's no-internet dialog. It closes only once isNetworkConnected
 * succeeds; otherwise a toast asks the user to check the connection.
 */
public class SpinInternetDialogListener implements View.OnClickListener {

    public final SpinActivity spinActivity;
    public final Dialog dialog;

    public SpinInternetDialogListener(SpinActivity spinActivity, Dialog dialog) {
        this.spinActivity = spinActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (spinActivity.isNetworkConnected()) {
            dialog.dismiss();
        } else {
            AppUtils.showToast(spinActivity, "Check Your Internet Connection", Toast.LENGTH_SHORT, 3, Gravity.CENTER,0,0,0);
        }
    }
}
