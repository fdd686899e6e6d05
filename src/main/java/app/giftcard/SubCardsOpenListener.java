package app.giftcard;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.MainCards;
import com.sysalia.gcgiftcard.freegiftcard.SubCards;

import app.util.AppUtils;

/**
 * Click handler that passes its SubCards screen and MainCards.class to AppUtils.openActivity.
 */
public class SubCardsOpenListener implements View.OnClickListener {
    public final SubCards subCards;

    public SubCardsOpenListener(SubCards subCards) {
        this.subCards = subCards;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openActivity(subCards, MainCards.class);
    }
}
