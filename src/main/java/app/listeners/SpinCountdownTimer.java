/*
 * CountDownTimer for the main spin cooldown. Ticks store the remaining time in millisLeft and
 * refresh the text. On finish it clears timerRunning and calls resetDailySpinsIfNeeded.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.sysalia.gcgiftcard.freegiftcard.Task.SpinActivity;

public class SpinCountdownTimer extends CountDownTimer {

    public final SpinActivity spinActivity;

    public SpinCountdownTimer(SpinActivity spinActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.spinActivity = spinActivity;
    }

    @Override
    public void onFinish() {
        spinActivity.timerRunning = false;
        spinActivity.resetDailySpinsIfNeeded();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        spinActivity.millisLeft = millisUntilFinished;
        spinActivity.updateTimerText();
    }
}
