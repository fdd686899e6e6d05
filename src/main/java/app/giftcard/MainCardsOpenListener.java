/*
 * Lets a view in MainActivity reach the MainCards screen through the shared AppUtils helper; the
 * listener holds only the activity it was built with.
 */
package app.giftcard;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.MainActivity;
import com.sysalia.gcgiftcard.freegiftcard.MainCards;

import app.util.AppUtils;

/**
 * Click handler that passes MainActivity and MainCards.class to AppUtils.openActivity.
 */
public class MainCardsOpenListener implements View.OnClickListener {
    /**
     * Start point for openActivity; final, so every click uses the same activity.
     */
    public final MainActivity activity;

    public MainCardsOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openActivity(this.activity, MainCards.class);
    }
}
