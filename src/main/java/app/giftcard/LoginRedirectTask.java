/*
 * Runs after the splash delay and picks the next screen from the "success" preference. A stored 1
 * opens MainActivity; any other value, including the default 0 for a missing key, opens
 * LoginActivity. In both cases the splash activity is then finished.
 */
package app.giftcard;

import com.sysalia.gcgiftcard.freegiftcard.Login.LoginActivity;
import com.sysalia.gcgiftcard.freegiftcard.MainActivity;

import app.util.AppUtils;

public class LoginRedirectTask implements Runnable {

    public final SplashImageWaiter splash;

    public LoginRedirectTask(SplashImageWaiter splash) {
        this.splash = splash;
    }

    @Override
    public void run() {

        if (splash.splashThread.preferences.getInt("success", 0) == 1) {
            AppUtils.openActivity(splash.splashThread.activity, MainActivity.class);
            splash.splashThread.activity.finish();
        } else {
            AppUtils.openActivity(splash.splashThread.activity, LoginActivity.class);
            splash.splashThread.activity.finish();
        }

    }
}
