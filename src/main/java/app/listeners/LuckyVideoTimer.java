/*
 * CountDownTimer that copies the remaining time into LuckyVideo.millisLeft on every tick and then
 * refreshes the timer text. When it runs out, it clears timerRunning before calling resetTimer, so
 * the reset sees the timer as stopped.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.sysalia.gcgiftcard.freegiftcard.Task.LuckyVideo;

public class LuckyVideoTimer extends CountDownTimer {
    public final LuckyVideo video;

    public LuckyVideoTimer(LuckyVideo video, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.video = video;
    }

    @Override
    public void onFinish() {
        video.timerRunning = false;
        video.resetTimer();

    }

    @Override
    public void onTick(long millisUntilFinished) {
        video.millisLeft = millisUntilFinished;
        video.updateTimerText();
    }
}
