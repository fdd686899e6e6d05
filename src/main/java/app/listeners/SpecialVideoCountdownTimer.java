/*
 * Counts down the SpecialVideo wait. Each tick stores the remaining time in millisLeft and redraws
 * the timer text, and the finish clears timerRunning before applyDailyLimit runs.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.sysalia.gcgiftcard.freegiftcard.Task.SpecialVideo;

public class SpecialVideoCountdownTimer extends CountDownTimer {
    public final SpecialVideo video;

    public SpecialVideoCountdownTimer(SpecialVideo video, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.video = video;
    }

    @Override
    public void onFinish() {
        video.timerRunning = false;
        video.applyDailyLimit();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        video.millisLeft = millisUntilFinished;
        video.updateTimerText();
    }
}
