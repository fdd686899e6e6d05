/*
 * Click handler that dismisses the offer's timerDialogAlt and then finishes DailyOffer, closing
 * the dialog before the activity that owns it.
 */
package app.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Task.DailyOffer;

public class DailyOfferCloseClickListener implements View.OnClickListener {
    public final DailyOffer offer;

    public DailyOfferCloseClickListener(DailyOffer offer) {
        this.offer = offer;
    }

    @Override
    public void onClick(View view) {
        offer.timerDialogAlt.dismiss();
        offer.finish();
    }
}
