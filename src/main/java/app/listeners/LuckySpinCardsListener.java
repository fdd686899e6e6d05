/*
 * Click handler that sends the user from the lucky spin screen to the cards screen through
 * AppUtils.openActivity with the MainCards class.
 */
package app.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.MainCards;
import com.sysalia.gcgiftcard.freegiftcard.Task.LuckySpin;

import app.util.AppUtils;

public class LuckySpinCardsListener implements View.OnClickListener {

    public final LuckySpin luckySpin;

    public LuckySpinCardsListener(LuckySpin luckySpin) {
        this.luckySpin = luckySpin;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openActivity(luckySpin, MainCards.class);
    }
}
