/*
 * Opens MainCards through AppUtils.openActivity from the stored MainCards instance, whichever view
 * was tapped.
 */
package app.giftcard;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.MainCards;

import app.util.AppUtils;

public class CardsNavigationListener implements View.OnClickListener {

    public final MainCards cards;

    public CardsNavigationListener(MainCards cards) {
        this.cards = cards;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openActivity(cards, MainCards.class);
    }
}
