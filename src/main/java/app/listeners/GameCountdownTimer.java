/*
 * Drives GameListAdapter's shared cooldown. Each tick copies the remaining time into the static
 * remainingMillis and redraws the text.
 */
package app.listeners;

import android.os.CountDownTimer;

public class GameCountdownTimer extends CountDownTimer {
    public final GameListAdapter adapter;

    public GameCountdownTimer(GameListAdapter adapter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.adapter = adapter;
    }

    @Override
    public void onFinish() {
        // running must be false before the check, or checkCountdown would only redraw instead of
        // resetting the cooldown to a full hour.
        GameListAdapter.running = false;
        GameListAdapter.onCountdownFinished(adapter);
    }

    @Override
    public void onTick(long millisUntilFinished) {

        GameListAdapter.remainingMillis = millisUntilFinished;
        GameListAdapter.refreshCountdown(adapter);

    }
}
