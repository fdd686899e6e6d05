package com.sysalia.gcgiftcard.freegiftcard;

import android.app.Application;

import com.onesignal.OneSignal;

public class MyApplication extends Application  {

    /**
     * Set in both the constructor and onCreate, so getInstance is non-null once the application
     * object exists.
     */
    public static MyApplication instance;

    // Public constructor is required by Application class
    public MyApplication() {

        // Set current instance
        instance = this;

    }

    // Return current running application instance
    public static synchronized MyApplication getInstance() {
        return instance;
    }
    @Override
    public void onCreate() {

            super.onCreate();


        instance = this;

        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

    }
}
