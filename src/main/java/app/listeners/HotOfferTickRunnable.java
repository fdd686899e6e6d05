package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.util.AppUtils;

public class HotOfferTickRunnable implements Runnable {
    public final HotOfferTimerThread thread;

    public HotOfferTickRunnable(HotOfferTimerThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        // Counts the seconds; after 60 seconds the pending offer reward is granted once
        thread.activity.installState++;
        Log.e("time", AppUtils.newStringBuilder("").append(thread.activity.installState).toString());

        // The grant is checked only on the tick where installState equals 60. Later ticks skip it,
        // so that moment is never retried.
        if (thread.activity.installState == 60) {

            // resumeFlag takes priority over unusedCounter, and a flag is cleared even when its
            // reward was already given.
            if (thread.activity.resumeFlag == 1) {
                thread.activity.resumeFlag = 0;
                int previous = thread.activity.offerPrefs.getInt("app_1", 0);
                Log.e("Prefrence", "" + previous);
                // The key is written as 2 and committed before the coins are inserted. Any nonzero
                // stored value blocks another grant.
                if (previous == 0) {
                    thread.activity.offerPrefsEditor.putInt("app_1", 2);

                    thread.activity.offerPrefsEditor.commit();

                    Log.e("Money", "You Will Get 150 Coin");
                    AppUtils.showToast(thread.activity, "You win Added 150 Coin", Toast.LENGTH_SHORT, 1, 17, 0, 0, 0);
                    thread.activity.spinHelper.insertTransaction("Special Offer", Integer.parseInt("150"));
                }
            } else if (thread.activity.unusedCounter == 1) {
                thread.activity.unusedCounter = 0;
                int previous = thread.activity.offerPrefs.getInt("app_2", 0);
                if (previous == 0) {
                    thread.activity.offerPrefsEditor.putInt("app_2", 2);

                    thread.activity.offerPrefsEditor.commit();

                    Log.e("Money", "You Will Get 150 Coin");
                    AppUtils.showToast(thread.activity, "You win Added 150 Coin", Toast.LENGTH_SHORT, 1, 17, 0, 0, 0);
                    thread.activity.spinHelper.insertTransaction("Special Offer", Integer.parseInt("150"));
                }
            }
        }
    }

}
