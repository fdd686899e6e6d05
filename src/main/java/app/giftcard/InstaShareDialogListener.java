/*
 * Handles the share dialog's positive button. When the checked package is installed, it starts an
 * InstaShareTimer that runs 15 seconds and ticks each second. Otherwise it shows a centred,
 * error-type toast asking for the install. An exception from either path shows the same toast
 * through AppUtils.showToast; its final duration of 0 equals Toast.LENGTH_SHORT, so both paths
 * show an identical short toast.
 */
package app.giftcard;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.MainActivity;

import app.toast.ToastMaker;
import app.util.AppUtils;

/**
 * Positive-button handler for the Instagram share dialog that menu position 14 opens.
 */
public class InstaShareDialogListener implements DialogInterface.OnClickListener {

    /**
     * Only the context is taken from it, through owner.adapter.context.
     */
    public final MenuItemClickListener owner;

    public InstaShareDialogListener(MenuItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The share timer starts only when the Instagram package is installed. It runs for 15
            // seconds and ticks every second.
            if (MainActivity.isPackageInstalled(owner.adapter.context.getApplicationContext(), "com.instagram.android")) {
                new InstaShareTimer(this, 15000L, 1000L).start();
            } else {

                // Type 3 gives ToastMaker's error background. The duration passed here is set
                // again two lines down, with the same value.
                Toast toast = ToastMaker.makeToast(owner.adapter.context, "Please Install Instagram..", Toast.LENGTH_SHORT, 3);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();

            }
        } catch (Exception ex) {

            // Any exception ends here and shows the same install prompt as a missing package.
            AppUtils.showToast(owner.adapter.context, "Please Install Instagram..", Toast.LENGTH_SHORT, 3, Gravity.CENTER, 0, 0, 0);
        }
    }
}
