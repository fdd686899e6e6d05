/*
 * Click handler that leaves the invite-friends screen for the cards screen by passing the held
 * InviteFriends activity and the MainCards class to AppUtils.openActivity.
 */
package app.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.MainCards;
import com.sysalia.gcgiftcard.freegiftcard.Task.InviteFriends;

import app.util.AppUtils;

public class InviteFriendsCardsListener implements View.OnClickListener {

    public final InviteFriends inviteFriends;

    public InviteFriendsCardsListener(InviteFriends inviteFriends) {
        this.inviteFriends = inviteFriends;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openActivity(inviteFriends, MainCards.class);
    }
}
