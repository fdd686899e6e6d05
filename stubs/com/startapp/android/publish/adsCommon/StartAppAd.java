// Stand-in for the StartApp ad SDK's ad: a load answers later on the main thread with onReceiveAd,
// as a network would; showing an ad shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd {
    public enum AdMode { REWARDED_VIDEO }

    public StartAppAd(Context context) {
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        // Always succeeds, whatever the mode; the real SDK can call onFailedToReceiveAd.
        new Handler(Looper.getMainLooper()).post(() -> listener.onReceiveAd(new Ad()));
    }

    public void showAd() {
    }

    public void showAd(String placement) {
    }
}
