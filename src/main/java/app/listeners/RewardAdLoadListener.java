/*
 * Handles a rewarded-video load on the special video screen. On success it starts the initial
 * countdown, counts one more watch in spinCount and shows the ad; a failed load changes nothing.
 */
package app.listeners;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class RewardAdLoadListener implements AdEventListener {
    public final SpecialVideoWatchClickListener host;

    public RewardAdLoadListener(SpecialVideoWatchClickListener host) {
        this.host = host;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        host.video.startInitialCountDown();
        host.video.spinCount++;
        host.ad.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {

    }
}
