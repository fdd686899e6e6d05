/*
 * Opens MainCards from SpinActivity through AppUtils.openActivity when the bound view is clicked.
 * This listener does not finish SpinActivity.
 */
package app.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.MainCards;
import com.sysalia.gcgiftcard.freegiftcard.Task.SpinActivity;

import app.util.AppUtils;

public class SpinActivityMainCardsListener implements View.OnClickListener {
    public final SpinActivity activity;

    public SpinActivityMainCardsListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openActivity(activity, MainCards.class);
    }
}
