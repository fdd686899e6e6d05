package app.giftcard;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.MainActivity;
import com.sysalia.gcgiftcard.freegiftcard.MainCards;

import d.d.a.a.a_2;

/**
 * Click handler that passes MainActivity and MainCards.class to a_2.a.
 */
public class MainCardsOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainCardsOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        a_2.a(this.activity, MainCards.class);
    }
}
