/*
 * Click handler that checks offer.isOnline(). When it is online, it opens a new DailyOffer through
 * AppUtils and finishes the current one. When it is offline, it shows a centered toast and leaves
 * the screen as it is.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Task.DailyOffer;

import app.util.AppUtils;

public class DailyOfferStartClickListener implements View.OnClickListener {
    public final DailyOffer offer;

    public DailyOfferStartClickListener(DailyOffer offer) {
        this.offer = offer;
    }

    @Override
    public void onClick(View view) {
        if(offer.isOnline()) {
            AppUtils.openActivity(offer,DailyOffer.class);
            // Finishing right after the launch replaces the current DailyOffer with the new
            // instance, so the two are not stacked.
            offer.finish();
        }else {
            AppUtils.showToast(offer,"Check Your Internet Connection",0,3,Gravity.CENTER,0,0,0);
        }
    }
}
