package app.listeners;

import android.util.Log;
import android.view.Gravity;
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
        thread.activity.install_status++;
        Log.e("time", new StringBuilder("").append(thread.activity.install_status).toString());

        // The grant is checked only on the tick where install_status equals 60. Later ticks skip it,
        // so that moment is never retried.
        if (thread.activity.install_status == 60) {

            // checkRes takes priority over counter, and a flag is cleared even when its
            // reward was already given.
            if (thread.activity.checkRes == 1) {
                thread.activity.checkRes = 0;
                int previous = thread.activity.prefs.getInt("app_1", 0);
                Log.e("Prefrence", "" + previous);
                // The key is written as 2 and committed before the coins are inserted. Any nonzero
                // stored value blocks another grant.
                if (previous == 0) {
                    thread.activity.editor.putInt("app_1", 2);

                    thread.activity.editor.commit();

                    Log.e("Money", "You Will Get 150 Coin");
                    AppUtils.showToast(thread.activity, "You win Added 150 Coin", Toast.LENGTH_SHORT, 1, Gravity.CENTER, 0, 0, 0);
                    thread.activity.databaseHelper.insertTransaction("Special Offer", 150);
                }
            } else if (thread.activity.counter == 1) {
                thread.activity.counter = 0;
                int previous = thread.activity.prefs.getInt("app_2", 0);
                if (previous == 0) {
                    thread.activity.editor.putInt("app_2", 2);

                    thread.activity.editor.commit();

                    Log.e("Money", "You Will Get 150 Coin");
                    AppUtils.showToast(thread.activity, "You win Added 150 Coin", Toast.LENGTH_SHORT, 1, Gravity.CENTER, 0, 0, 0);
                    thread.activity.databaseHelper.insertTransaction("Special Offer", 150);
                }
            }
        }
    }

}
