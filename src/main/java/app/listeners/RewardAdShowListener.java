/*
 * Handles the second rewarded-video load made when spinCount is 2. On success it starts both
 * countdowns and sets the special-video preference, which later makes the watch button open the
 * timer dialog. It then counts the watch and shows the ad; failure is ignored.
 */
package app.listeners;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import app.giftcard.PrefsHelper;

public class RewardAdShowListener implements AdEventListener {
    public final SpecialVideoWatchClickListener host;

    public RewardAdShowListener(SpecialVideoWatchClickListener host) {
        this.host = host;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        host.video.startInitialCountDown();
        host.video.startCountDown();
        PrefsHelper.setBooleanPreference(host.video.getApplicationContext(), PrefsHelper.specialVideoKey, true);
        host.video.spinCount++;
        host.ad.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {

    }
}
