package app.giftcard;

import android.os.Handler;

import com.sysalia.gcgiftcard.freegiftcard.R;
import com.sysalia.gcgiftcard.freegiftcard.SplashActivity;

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
        SplashActivity.assignGreetingImage(splashThread.activity, splashThread.activity.findViewById(R.id.imagess));

        // Redirect only once, after the splash image has been loaded
        if (SplashActivity.readGreetingImage(splashThread.activity).getDrawable() != null && splashThread.activity.initCount == 0) {
            // initCount is set before posting, so later ticks skip the redirect. new Handler()
            // binds to the UI thread's looper.
            splashThread.activity.initCount = 1;
            new Handler().postDelayed(new LoginRedirectTask(this), 3000);
        }
    }

}
