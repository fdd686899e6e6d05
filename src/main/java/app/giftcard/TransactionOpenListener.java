package app.giftcard;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.MainCards;
import com.sysalia.gcgiftcard.freegiftcard.Transaction;

import d.d.a.a.a_2;

/**
 * Click handler that passes its Transaction screen and MainCards.class to a_2.a.
 */
public class TransactionOpenListener implements View.OnClickListener {
    public final Transaction transaction;

    public TransactionOpenListener(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void onClick(View v) {
        a_2.a(transaction, MainCards.class);
    }
}
