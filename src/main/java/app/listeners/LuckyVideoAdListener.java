/*
 * Ad-load callback for the lucky video. Once an ad arrives, it starts the activity timer, starts a
 * two-second LuckyVideoCountdownTimer that credits the reward, sets the luckyVideoKey flag and
 * shows the ad. A failed load does nothing, so the flag stays unset.
 */
package app.listeners;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import app.giftcard.PrefsHelper;

public class LuckyVideoAdListener implements AdEventListener {

    public final LuckyVideoAdClickListener parent;

    public LuckyVideoAdListener(LuckyVideoAdClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        parent.video.startTimer();
        new LuckyVideoCountdownTimer(this, 2000, 1000).start();
        PrefsHelper.setBooleanPreference(parent.video.getApplicationContext(), PrefsHelper.luckyVideoKey, true);
        parent.ad.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {

    }
}
