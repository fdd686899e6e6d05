/*
 * Exit path of the invite-friends timer dialog: timerDialog is dismissed first, so it is closed
 * before its host activity finishes.
 */
package app.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Task.InviteFriends;

// Named listener to dismiss dialog and finish Activity
public class InviteFriendsDismissListener implements View.OnClickListener {

    public final InviteFriends inviteFriends;

    public InviteFriendsDismissListener(InviteFriends inviteFriends) {
        this.inviteFriends = inviteFriends;
    }

    @Override
    public void onClick(View v) {
        inviteFriends.timerDialog.dismiss();
        inviteFriends.finish();
    }
}
