package app.listeners;

import android.view.Gravity;
import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Task.DailyOffer;

import d.d.a.a.a_2;

public class DailyOfferStartClickListener implements View.OnClickListener {
    public final DailyOffer offer;

    public DailyOfferStartClickListener(DailyOffer offer) {
        this.offer = offer;
    }

    @Override
    public void onClick(View view) {
        if(DailyOffer.canConnect(offer)) {
            a_2.a(offer,DailyOffer.class);
            offer.finish();
        }else {
            a_2.a(offer,"Check Your Internet Connection",0,3,Gravity.CENTER,0,0,0);
        }
    }
}
