/*
 * Grants the 130-coin daily bonus tied to the sixth gift frame once a rewarded-ad request settles,
 * on both load success and load failure. Each callback sets the lucky-timer preference, hides the
 * frame, restarts the countdown, stores "a6" as 1, records a "Daily Bouns" transaction, toasts and
 * finishes the offer screen. Only onReceiveAd goes on to show the ad.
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

public class DailyOffer130AdListener implements AdEventListener {
    public final DailyOffer offer;
    public final SharedPreferences.Editor editor;

    public DailyOffer130AdListener(DailyOffer offer, SharedPreferences.Editor editor) {
        this.offer = offer;
        this.editor = editor;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        PrefsHelper.setBooleanPreference(offer.getApplicationContext(), PrefsHelper.luckyTimerKey, true);
        offer.giftFrame6.setVisibility(View.INVISIBLE);
        offer.startCountdown();
        editor.putInt("a6", 1);
        // The synchronous commit puts "a6" in storage before finish is requested; the editor comes
        // from the caller.
        editor.commit();
        offer.spinData.insertTransaction("Daily Bouns", 130);
        ToastMaker.show(offer, "Collected 130 Coin", Toast.LENGTH_SHORT, 1);
        offer.finish();
        // Show the ad.
        offer.rewardedAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        PrefsHelper.setBooleanPreference(offer.getApplicationContext(), PrefsHelper.luckyTimerKey, true);
        offer.giftFrame6.setVisibility(View.INVISIBLE);
        offer.startCountdown();
        editor.putInt("a6", 1);
        editor.commit();
        offer.spinData.insertTransaction("Daily Bouns", 130);
        ToastMaker.show(offer, "Collected 130 Coin", Toast.LENGTH_SHORT, 1);
        offer.finish();
        // A failed load changes nothing about the grant above; only the error message from the ad
        // object is logged.
        Log.e("MainActivity", "Failed to load rewarded video with reason: " + ad.getErrorMessage());

    }
}
