package app.giftcard;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.MainCards;
import com.sysalia.gcgiftcard.freegiftcard.SubCards;

import d.d.a.a.a_2;

/**
 * Click handler that passes its SubCards screen and MainCards.class to a_2.a.
 */
public class SubCardsOpenListener implements View.OnClickListener {
    public final SubCards subCards;

    public SubCardsOpenListener(SubCards subCards) {
        this.subCards = subCards;
    }

    @Override
    public void onClick(View v) {
        a_2.a(subCards, MainCards.class);
    }
}
