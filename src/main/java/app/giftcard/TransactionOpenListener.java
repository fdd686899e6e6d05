/*
 * Lets the Transaction screen reach the MainCards screen through AppUtils.openActivity.
 */
package app.giftcard;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.MainCards;
import com.sysalia.gcgiftcard.freegiftcard.Transaction;

import app.util.AppUtils;

/**
 * Click handler that passes its Transaction screen and MainCards.class to AppUtils.openActivity.
 */
public class TransactionOpenListener implements View.OnClickListener {
    /**
     * Start point handed to openActivity on every click.
     */
    public final Transaction transaction;

    public TransactionOpenListener(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openActivity(transaction, MainCards.class);
    }
}
