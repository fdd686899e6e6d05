/*
 * Runs the shared game cooldown for GamingActivity, writing each tick into
 * GameListAdapter.remainingMillis so both screens read one value. Its finish clears
 * GameListAdapter.running before GamingActivity's check, the same order GameCountdownTimer uses.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.sysalia.gcgiftcard.freegiftcard.Task.GamingActivity;

public class GamingCountdownTimer extends CountDownTimer {
    public final GamingActivity activity;

    public GamingCountdownTimer(GamingActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.activity = activity;
    }

    @Override
    public void onFinish() {
        GameListAdapter.running = false;
        GamingActivity.checkTimeLimit(activity);
    }

    @Override
    public void onTick(long millisUntilFinished) {

        GameListAdapter.remainingMillis = millisUntilFinished;
        GamingActivity.refreshTimerText(activity);

    }
}
