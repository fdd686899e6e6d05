/*
 * Ad-load callback for the spin screen that grants one extra spin whether the rewarded ad loads or
 * not. Both paths hide moreSpinImage, add one to the "mo" counter in the More preferences, add one
 * to SpinActivity.spinsLeft, save it under "left" in LeftSpin and update spinLeftText. Only a
 * successful load shows the ad; a failure logs the ad's error message.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Task.SpinActivity;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class SpinAdListener implements AdEventListener {

    public final SpinActivity spinActivity;

    public SpinAdListener(SpinActivity spinActivity) {
        this.spinActivity = spinActivity;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        spinActivity.moreSpinImage.setVisibility(View.GONE);
        SharedPreferences preferences = spinActivity.getSharedPreferences("More", Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed = preferences.edit();
        // mo counts ad attempts. SpinWheelFinishListener starts the cooldown when the mo value it
        // reads equals 5.
        int adLoadCount = preferences.getInt("mo", 0) + 1;
        Ed.putInt("mo", adLoadCount);
        Ed.commit();

        // Example: spinsLeft 0 becomes 1, which re-enables the spin button branch that needs a
        // nonzero count.
        SpinActivity.spinsLeft = SpinActivity.spinsLeft + 1;
        SharedPreferences spinLeft = spinActivity.getSharedPreferences("LeftSpin", Context.MODE_PRIVATE);
        SharedPreferences.Editor spinLeftEdit = spinLeft.edit();
        spinLeftEdit.putInt("left", SpinActivity.spinsLeft);
        spinLeftEdit.commit();
        spinActivity.spinLeftText.setText(String.valueOf(SpinActivity.spinsLeft));
        Log.e("MainActivity",
                "Failed to load rewarded video with reason: " + ad.getErrorMessage());
    }

    @Override
    public void onReceiveAd(Ad ad) {
        spinActivity.moreSpinImage.setVisibility(View.GONE);
        SharedPreferences preferences = spinActivity.getSharedPreferences("More", Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed = preferences.edit();
        int adLoadCount = preferences.getInt("mo", 0) + 1;
        Ed.putInt("mo", adLoadCount);
        Ed.commit();
        SpinActivity.spinsLeft = SpinActivity.spinsLeft + 1;
        SharedPreferences spinLeft = spinActivity.getSharedPreferences("LeftSpin", Context.MODE_PRIVATE);
        SharedPreferences.Editor spinLeftEdit = spinLeft.edit();
        spinLeftEdit.putInt("left", SpinActivity.spinsLeft);
        spinLeftEdit.commit();

        spinActivity.spinLeftText.setText(String.valueOf(SpinActivity.spinsLeft));
        // The ad is shown only after the spin is granted, so the extra spin does not depend on the
        // ad being watched.
        spinActivity.rewardedAd.showAd();
    }
}
