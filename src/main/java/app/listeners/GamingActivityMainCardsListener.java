/*
 * Opens the MainCards screen from GamingActivity through AppUtils.openActivity when the bound view
 * is tapped. This listener does not finish the gaming activity itself.
 */
package app.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.MainCards;
import com.sysalia.gcgiftcard.freegiftcard.Task.GamingActivity;

import app.util.AppUtils;

public class GamingActivityMainCardsListener implements View.OnClickListener {
    public final GamingActivity activity;

    public GamingActivityMainCardsListener(GamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openActivity(activity, MainCards.class);
    }
}
