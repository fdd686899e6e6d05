/*
 * Click handler that leaves the lucky video screen for the cards screen by passing the activity
 * and MainCards to AppUtils.openActivity.
 */
package app.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.MainCards;
import com.sysalia.gcgiftcard.freegiftcard.Task.LuckyVideo;

import app.util.AppUtils;

public class LuckyVideoCardsListener implements View.OnClickListener {

    public final LuckyVideo luckyVideo;

    public LuckyVideoCardsListener(LuckyVideo luckyVideo) {
        this.luckyVideo = luckyVideo;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openActivity(luckyVideo, MainCards.class);
    }
}
