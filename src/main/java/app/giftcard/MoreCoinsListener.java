/*
 * Handles the no-coin dialog's more-coins button: it sets the static SubCards.resetFlag to 1,
 * finishes the adapter's activity, then dismisses the dialog.
 */
package app.giftcard;

import android.app.Dialog;
import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.SubCards;

public class MoreCoinsListener implements View.OnClickListener {
    public final Dialog dialog;
    public final CoinCheckListener owner;

    public MoreCoinsListener(CoinCheckListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SubCards.resetFlag = 1;
        owner.owner.activity.finish();
        dialog.dismiss();
    }
}
