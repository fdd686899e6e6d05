/*
 * Loops until the splash activity's loginThread reports an interrupt, posting a SplashImageWaiter
 * to the UI thread after each one-second pause. Any exception thrown inside the loop, such as
 * InterruptedException from sleep, ends it silently.
 */
package app.giftcard;

import android.content.SharedPreferences;

import com.sysalia.gcgiftcard.freegiftcard.SplashActivity;

public class SplashThread extends Thread {
    public final SplashActivity activity;
    public final SharedPreferences preferences;

    public SplashThread(SplashActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void run() {
        super.run();

        try {
            // Check the splash screen once per second until the thread is interrupted
            while (!activity.loginThread.isInterrupted()) {
                // sleep is static, so it pauses the thread running this loop, whatever thread
                // loginThread refers to.
                activity.loginThread.sleep(1000);
                activity.runOnUiThread(new SplashImageWaiter(SplashThread.this));
            }
        } catch (Exception ex) {

        }
    }
}
