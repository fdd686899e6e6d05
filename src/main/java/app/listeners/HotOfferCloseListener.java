/*
 * Leaves the hot-offer screen for MainCards. finish is requested first, yet the activity still
 * serves as the context for opening the next screen.
 */
package app.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.MainCards;
import com.sysalia.gcgiftcard.freegiftcard.Task.Hot_offer;

import app.util.AppUtils;

public class HotOfferCloseListener implements View.OnClickListener {
    public final Hot_offer activity;

    public HotOfferCloseListener(Hot_offer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        AppUtils.openActivity(activity, MainCards.class);
    }
}
