/*
 * CountDownTimer that copies the remaining time into DailyOffer.millisLeft on every tick and then
 * refreshes the timer text. When it runs out, it clears timerRunning before calling
 * enforceTimeLimit, so that method sees the timer as stopped.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.sysalia.gcgiftcard.freegiftcard.Task.DailyOffer;

public class DailyOfferTimer extends CountDownTimer {
    public final DailyOffer offer;

    public DailyOfferTimer(DailyOffer offer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.offer = offer;
    }

    @Override
    public void onFinish() {
        offer.timerRunning = false;
        offer.enforceTimeLimit();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        offer.millisLeft = millisUntilFinished;
        offer.updateTimerText();
    }
}
