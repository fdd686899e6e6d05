/*
 * CountDownTimer that drives the invite-friends countdown. Each tick stores the remaining
 * milliseconds in millisLeft and redraws through updateTimerText. On finish it clears timerRunning
 * before calling resetTimer.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.sysalia.gcgiftcard.freegiftcard.Task.InviteFriends;

public class InviteFriendsTickTimer extends CountDownTimer {

    public final InviteFriends inviteFriends;

    public InviteFriendsTickTimer(InviteFriends inviteFriends, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.inviteFriends = inviteFriends;
    }

    @Override
    public void onFinish() {
        inviteFriends.timerRunning = false;
        inviteFriends.resetTimer();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        inviteFriends.millisLeft = millisUntilFinished;
        inviteFriends.updateTimerText();
    }
}
