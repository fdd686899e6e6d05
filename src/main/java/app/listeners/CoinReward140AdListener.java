/*
 * Rewards 140 coins for giftFrame7 once an ad load started from DailyOffer reports back, whether
 * the ad loaded or not. Both callbacks run the same steps in the same order: set luckyTimerKey to
 * true, hide giftFrame7, start the countdown, store "a7" as 1, add a 140-coin "Daily Bouns"
 * transaction through spinData, toast, then finish. After that, success shows the activity's
 * rewardedAd and failure logs the Ad's error message.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.Task.DailyOffer;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import app.giftcard.PrefsHelper;
import app.toast.ToastMaker;

public class CoinReward140AdListener implements AdEventListener {
    public final DailyOffer offer;
    public final SharedPreferences.Editor editor;

    public CoinReward140AdListener(DailyOffer offer, SharedPreferences.Editor editor) {
        this.offer = offer;
        this.editor = editor;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // The coins are granted even when no ad could be loaded
        PrefsHelper.setBooleanPreference(offer.getApplicationContext(), PrefsHelper.luckyTimerKey, true);
        offer.giftFrame7.setVisibility(View.INVISIBLE);
        offer.startCountdown();
        editor.putInt("a7", 1);
        // commit writes synchronously, so "a7" is already stored when the activity is finished two
        // steps later.
        editor.commit();
        offer.spinData.insertTransaction("Daily Bouns", 140);
        ToastMaker.show(offer, "Collected 140 Coin", Toast.LENGTH_SHORT, 1);
        offer.finish();
        Log.e("MainActivity", "Failed to load rewarded video with reason: " + ad.getErrorMessage());
    }

    @Override
    public void onReceiveAd(Ad ad) {
        PrefsHelper.setBooleanPreference(offer.getApplicationContext(), PrefsHelper.luckyTimerKey, true);
        offer.giftFrame7.setVisibility(View.INVISIBLE);
        offer.startCountdown();
        editor.putInt("a7", 1);
        editor.commit();
        offer.spinData.insertTransaction("Daily Bouns", 140);
        ToastMaker.show(offer, "Collected 140 Coin", Toast.LENGTH_SHORT, 1);
        offer.finish();
        // The ad shown is the activity's rewardedAd field, not the Ad argument, and it is shown
        // only after finish has been requested.
        offer.rewardedAd.showAd();
    }
}
