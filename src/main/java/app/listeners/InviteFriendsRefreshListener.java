/*
 * Click handler that restarts the invite-friends countdown by calling startCountdownTask on the
 * held activity on every click.
 */
package app.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Task.InviteFriends;

public class InviteFriendsRefreshListener implements View.OnClickListener {

    public final InviteFriends inviteFriends;

    public InviteFriendsRefreshListener(InviteFriends inviteFriends) {
        this.inviteFriends = inviteFriends;
    }

    @Override
    public void onClick(View v) {
        inviteFriends.startCountdownTask();
    }
}
