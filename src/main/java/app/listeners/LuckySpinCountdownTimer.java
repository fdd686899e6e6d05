/*
 * CountDownTimer for the lucky spin cooldown. Each tick stores the remaining milliseconds in
 * millisLeft and redraws via updateTimerText. On finish it clears timerRunning and then calls
 * resetTimer.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.sysalia.gcgiftcard.freegiftcard.Task.LuckySpin;

public class LuckySpinCountdownTimer extends CountDownTimer {

    public final LuckySpin luckySpin;

    public LuckySpinCountdownTimer(LuckySpin luckySpin, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.luckySpin = luckySpin;
    }

    @Override
    public void onFinish() {
        luckySpin.timerRunning = false;
        luckySpin.resetTimer();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        luckySpin.millisLeft = millisUntilFinished;
        luckySpin.updateTimerText();
    }
}
