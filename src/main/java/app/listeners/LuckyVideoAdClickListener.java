/*
 * Click handler for the lucky video action. If the luckyVideoKey preference is true (false when
 * unset), it starts the LuckyVideo timer and shows a count_timer dialog whose exit button gets a
 * LuckyVideoExitListener. Otherwise, it loads a rewarded video through the StartAppAd, with a
 * LuckyVideoAdListener that holds this handler.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.sysalia.gcgiftcard.freegiftcard.R;
import com.sysalia.gcgiftcard.freegiftcard.Task.LuckyVideo;
import com.startapp.android.publish.adsCommon.StartAppAd;

import app.giftcard.PrefsHelper;

public class LuckyVideoAdClickListener implements View.OnClickListener {
    public final LuckyVideo video;
    public final StartAppAd ad;

    public LuckyVideoAdClickListener(LuckyVideo video, StartAppAd ad) {
        this.video = video;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {


        if (PrefsHelper.getBooleanPreference(video.getApplicationContext(), PrefsHelper.luckyVideoKey, false)) {
            video.startTimer();
            // The dialog is stored on the activity, and timerText is pointed at its txt_timer
            // view, so later timer text updates write into this dialog.
            video.extraDialog = new Dialog(video);
            video.extraDialog.setContentView(R.layout.count_timer);
            // The back key and outside touches cannot dismiss the dialog.
            video.extraDialog.setCancelable(false);

            Button exitBtn = video.extraDialog.findViewById(R.id.exit);
            video.timerText = video.extraDialog.findViewById(R.id.txt_timer);
            video.extraDialog.show();

            exitBtn.setOnClickListener(new LuckyVideoExitListener(this));
        } else {

            ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new LuckyVideoAdListener(this));

        }
    }
}
