package com.sysalia.gcgiftcard.freegiftcard;

import android.app.Application;

import d.p.Fa;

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

        Fa.a_2 builder = Fa.e(this);
        Fa.i mEMode = Fa.i.Notification;
        Fa.k().i_3 = false;
        builder.j = mEMode;
        builder.g = true;
        builder.a();

    }
}
