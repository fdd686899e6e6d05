package app.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.Task.InviteFriends;

import app.util.AppUtils;

/**
 * Retry button of the no-internet dialog: the dialog stays open until isNetworkAvailable passes,
 * with a toast after each failed try.
 */
public class InviteFriendsInternetDialogListener implements View.OnClickListener {

    public final InviteFriends inviteFriends;
    public final Dialog dialog;

    public InviteFriendsInternetDialogListener(InviteFriends inviteFriends, Dialog dialog) {
        this.inviteFriends = inviteFriends;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (inviteFriends.isNetworkAvailable()) {
            dialog.dismiss();
        } else {
            AppUtils.showToast(inviteFriends, "Check Your Internet Connection", Toast.LENGTH_SHORT, 3, Gravity.CENTER,0,0,0);
        }
    }
}
