/*
 * CountDownTimer that copies the remaining time into Scratch_activity.millisLeft on every tick and
 * then refreshes the timer text. When it runs out, it clears timerRunning before calling
 * applyDailyLimit, so that step sees the timer as stopped.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.sysalia.gcgiftcard.freegiftcard.Task.Scratch_activity;

public class ScratchTimer extends CountDownTimer {
    public final Scratch_activity activity;

    public ScratchTimer(Scratch_activity activity, long startTime, long interval) {
        super(startTime, interval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.timerRunning = false;
        activity.applyDailyLimit();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.millisLeft = millisUntilFinished;
        activity.updateTimerText();
    }
}
