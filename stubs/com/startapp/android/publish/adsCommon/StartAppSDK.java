// Stand-in for the StartApp ad SDK's start-up call: nothing to set up, nothing reaches a network.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
