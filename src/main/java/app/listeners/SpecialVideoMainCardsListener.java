/*
 * Opens MainCards from the SpecialVideo screen via AppUtils.openActivity when tapped. This
 * listener does not finish the special video activity itself.
 */
package app.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.MainCards;
import com.sysalia.gcgiftcard.freegiftcard.Task.SpecialVideo;

import app.util.AppUtils;

public class SpecialVideoMainCardsListener implements View.OnClickListener {
    public final SpecialVideo video;

    public SpecialVideoMainCardsListener(SpecialVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openActivity(video, MainCards.class);
    }
}
