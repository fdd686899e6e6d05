package app.giftcard;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.WinCards;

import app.util.AppUtils;

/**
 * Retry button of a dialog. The dialog closes only when WinCards.isNetworkAvailable is true;
 * otherwise a short centered message is shown.
 */
public class WinCardsRetryListener implements View.OnClickListener {
    public final WinCards cards;
    public final Dialog dialog;

    public WinCardsRetryListener(WinCards cards, Dialog dialog) {
        this.cards = cards;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.cards.isNetworkAvailable()) {
            this.dialog.dismiss();
        } else {
            AppUtils.showToast(this.cards, "Check Your Internet Connection", Toast.LENGTH_SHORT, 3, Gravity.CENTER, 0, 0, 0);
        }
    }
}
