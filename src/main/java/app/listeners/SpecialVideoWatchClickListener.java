/*
 * Decides what the watch button on the SpecialVideo screen does, based on the special-video
 * preference and spinCount. When the preference is set, or more than two watches have been
 * counted, it builds a non-cancelable timer dialog and binds timerText to its label. Otherwise it
 * requests a rewarded video. The ad and dialog listeners it creates reach the screen and the ad
 * through the fields here.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysalia.gcgiftcard.freegiftcard.R;
import com.sysalia.gcgiftcard.freegiftcard.Task.SpecialVideo;
import com.startapp.android.publish.adsCommon.StartAppAd;

import app.giftcard.PrefsHelper;

public class SpecialVideoWatchClickListener implements View.OnClickListener {
    public final SpecialVideo video;
    public final StartAppAd ad;

    public SpecialVideoWatchClickListener(SpecialVideo video, StartAppAd ad) {

        this.video = video;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        if (PrefsHelper.getBooleanPreference(video.getApplicationContext(), PrefsHelper.specialVideoKey, false)) {
            video.spareDialog = new Dialog(video);
            video.spareDialog.setContentView(R.layout.count_timer);
            video.spareDialog.setCancelable(false);
            Button exitButton = (Button) video.spareDialog.findViewById(R.id.exit);
            video.timerText = (TextView) video.spareDialog.findViewById(R.id.txt_timer);
            video.spareDialog.show();
            exitButton.setOnClickListener(new TimerDialogExitListener(this));
        } else {
            // Example: spinCount 3 shows the dialog, 0 or 1 loads one ad, and 2 loads two ads.
            if (video.spinCount > 2) {
                video.spareDialog = new Dialog(video);
                video.spareDialog.setContentView(R.layout.count_timer);
                video.spareDialog.setCancelable(false);
                Button exitButton = (Button) video.spareDialog.findViewById(R.id.exit);
                video.timerText = (TextView) video.spareDialog.findViewById(R.id.txt_timer);
                video.spareDialog.show();
                exitButton.setOnClickListener(new RewardDialogExitListener(this));
            } else {
                ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new RewardAdLoadListener(this));
                if (video.spinCount == 2) {
                    // This second load's listener also sets the preference and starts the
                    // countdown, so the next click opens the timer dialog.
                    ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new RewardAdShowListener(this));
                }
            }
        }
    }
}
