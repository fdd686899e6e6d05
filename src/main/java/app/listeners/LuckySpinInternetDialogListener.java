package app.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.Task.LuckySpin;

import app.util.AppUtils;

/**
 * Retry button of the lucky spin no-internet dialog. It closes only after isNetworkAvailable
 * passes; otherwise it shows a toast.
 */
public class LuckySpinInternetDialogListener implements View.OnClickListener {

    public final LuckySpin luckySpin;
    public final Dialog dialog;

    public LuckySpinInternetDialogListener(LuckySpin luckySpin, Dialog dialog) {
        this.luckySpin = luckySpin;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (luckySpin.isNetworkAvailable()) {
            dialog.dismiss();
        } else {
                                        AppUtils.showToast(luckySpin, "Check Your Internet Connection", Toast.LENGTH_SHORT, 3, Gravity.CENTER,0,0,0);
        }
    }
}
