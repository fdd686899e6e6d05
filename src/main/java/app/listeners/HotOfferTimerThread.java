package app.listeners;

import com.sysalia.gcgiftcard.freegiftcard.Task.Hot_offer;

public class HotOfferTimerThread extends Thread {
    public final Hot_offer activity;

    public HotOfferTimerThread(Hot_offer hot_offer) {
        this.activity = hot_offer;
    }

    @Override
    public void run() {
        super.run();
        try {
            // Posts one tick per second to the UI thread until offer_thread is interrupted. An
            // interrupt during sleep ends the loop through the caught exception.
            while (!activity.offer_thread.isInterrupted()) {
                Thread.sleep(1000);

                activity.runOnUiThread(new HotOfferTickRunnable(this));

            }
        } catch (Exception e) {
        }

    }
}
