/*
 * OK button that sets the static WinCards.exitRequested flag to 1 before closing its WinCards
 * screen.
 */
package app.giftcard;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.WinCards;

public class WinCardsOkListener implements View.OnClickListener {
    public final WinCards cards;

    public WinCardsOkListener(WinCards cards) {
        this.cards = cards;
    }

    @Override
    public void onClick(View v) {
        WinCards.exitRequested = 1;
        this.cards.finish();
    }
}
