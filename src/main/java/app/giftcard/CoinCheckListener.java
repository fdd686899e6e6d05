/*
 * Handles the confirm tap on a coin form. It parses the typed amount and sets the shared
 * SubCardAdapter.coinCount from the constructor strings, then compares the two. When the held
 * count is larger, it records the difference as a withdrawal, shows the last withdraw amount on
 * SubCards and opens WinCards. Otherwise it shows a dialog that can't be cancelled, whose buttons
 * get DismissDialogListener and MoreCoinsListener.
 */
package app.giftcard;

import android.app.Dialog;
import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.R;
import com.sysalia.gcgiftcard.freegiftcard.SubCards;
import com.sysalia.gcgiftcard.freegiftcard.WinCards;

import app.util.AppUtils;

public class CoinCheckListener implements View.OnClickListener {

    public final SubCardAdapter owner;
    public final SubCardAdapter.CoinInputHolder viewHolder;
    public final String fixedCoins;
    public final String defaultCoins;
    public final GiftCardDatabaseHelper coinCounter;

    public CoinCheckListener(SubCardAdapter owner, SubCardAdapter.CoinInputHolder viewHolder, String fixedCoins, String defaultCoins, GiftCardDatabaseHelper coinCounter) {
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.fixedCoins = fixedCoins;
        this.defaultCoins = defaultCoins;
        this.coinCounter = coinCounter;
    }

    @Override
    public void onClick(View view) {
        // An empty or non-numeric amount is refused on the field itself.
        int enteredCoins;
        try {
            enteredCoins = Integer.parseInt(viewHolder.coinInput.getText().toString());
        } catch (NumberFormatException e) {
            viewHolder.coinInput.setError("Please Enter Coins");
            return;
        }
        // fixedCoins wins over defaultCoins, and with neither set the count is 0; for example,
        // fixedCoins "500" gives 500 even when defaultCoins is "900".
        if (fixedCoins != null)
            SubCardAdapter.coinCount = Integer.parseInt(fixedCoins);
        else if (defaultCoins == null)
            SubCardAdapter.coinCount = 0;
        else
            SubCardAdapter.coinCount = Integer.parseInt(defaultCoins);

        int coinCount = SubCardAdapter.coinCount;
        // The test is strictly greater, so entering exactly the held amount goes to the dialog
        // branch; with 500 held and 200 entered, result is 300.
        if (coinCount > enteredCoins) {

            int result = coinCount - enteredCoins;

            try {

                // The insert and the text update share one try block, so if either throws,
                // WinCards still opens below.
                coinCounter.insertWithdraw(result);

                SubCards.totalSpinText.setText(coinCounter.getLastWithdrawAmount());

            } catch (Exception ex) {
            }

            AppUtils.openActivity(owner.activity, WinCards.class);

        } else {
            // The button references go into the owning adapter's fields and are replaced on every
            // refusal.
            View no_coin_view = owner.activity.getLayoutInflater().inflate(R.layout.dialog_nocoin_card, null, false);
            owner.doneButton = no_coin_view.findViewById(R.id.done);
            owner.moreCoinButton = no_coin_view.findViewById(R.id.more_coin);

            final Dialog dialog = new Dialog(owner.activity);
            dialog.setCancelable(false);
            dialog.setContentView(no_coin_view);
            owner.doneButton.setOnClickListener(new DismissDialogListener(this, dialog));
            owner.moreCoinButton.setOnClickListener(new MoreCoinsListener(this, dialog));
            dialog.show();
        }
    }
}
