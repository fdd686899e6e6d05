package app.giftcard;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.UserProfile;

import app.util.AppUtils;

/**
 * Retry button of a dialog. The dialog is dismissed only when isNetworkAvailable is true.
 */
public class UserProfileRetryListener implements View.OnClickListener {
    public final UserProfile profile;
    public final Dialog dialog;

    public UserProfileRetryListener(UserProfile profile, Dialog dialog) {
        this.profile = profile;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.profile.isNetworkAvailable()) {
            this.dialog.dismiss();
        } else {
            // When offline, the dialog stays open and a short centered message goes to
            // AppUtils.showToast.
            AppUtils.showToast(this.profile, "Check Your Internet Connection", Toast.LENGTH_SHORT, 3, Gravity.CENTER, 0, 0, 0);
        }
    }
}
