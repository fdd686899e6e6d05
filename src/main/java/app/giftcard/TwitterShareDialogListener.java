/*
 * Dialog button that starts the Twitter share flow: when the Twitter app is installed it starts a
 * TwitterShareTimer, otherwise it shows a centered short notice asking the user to install
 * Twitter.
 */
package app.giftcard;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.MainActivity;

import app.toast.ToastMaker;
import app.util.AppUtils;

public class TwitterShareDialogListener implements DialogInterface.OnClickListener {
    public final MenuItemClickListener host;

    public TwitterShareDialogListener(MenuItemClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (MainActivity.isPackageInstalled(this.host.adapter.context.getApplicationContext(), "com.twitter.android")) {
                // 15000 ms in total with a 1000 ms interval: the share fires from the timer's
                // first tick and the reward check runs after 15 seconds. Returning here skips the
                // notice.
                new TwitterShareTimer(this, 15000, 1000).start();
                return;
            }
            Toast toast = ToastMaker.makeToast(this.host.adapter.context, "Please Install Twitter..", Toast.LENGTH_SHORT, 3);
            // Gravity is set on the ToastMaker result here, while the catch path below passes the
            // same placement to AppUtils.showToast.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            // Any exception from the check or the timer shows the same message through
            // AppUtils.showToast.
            AppUtils.showToast(this.host.adapter.context, "Please Install Twitter..", Toast.LENGTH_SHORT, 3, Gravity.CENTER, 0, 0, 0);
        }
    }
}
