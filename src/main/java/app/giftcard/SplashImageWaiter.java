package app.giftcard;

import android.os.Handler;

import com.sysalia.gcgiftcard.freegiftcard.R;

/**
 * Posted to the UI thread once per second by SplashThread. It assigns the greeting image, then
 * checks it.
 */
public class SplashImageWaiter implements Runnable {

    public final SplashThread splashThread;

    public SplashImageWaiter(SplashThread splashThread) {
        this.splashThread = splashThread;
    }

    @Override
    public void run() {
        splashThread.activity.imagess = splashThread.activity.findViewById(R.id.imagess);

        // Redirect only once, after the splash image has been loaded
        if (splashThread.activity.imagess.getDrawable() != null && splashThread.activity.status == 0) {
            // status is set before posting, so later ticks skip the redirect. new Handler()
            // binds to the UI thread's looper.
            splashThread.activity.status = 1;
            new Handler().postDelayed(new LoginRedirectTask(this), 3000);
        }
    }

}
