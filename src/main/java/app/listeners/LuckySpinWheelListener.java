/*
 * Reacts to the lucky spin wheel. When rotation begins it starts the wheel sound. When the wheel
 * stops it compares the landed item with the user's selectedValue. A match plays the winning
 * sound, logs a "Special Spin" transaction and adds the prize to the withdraw balance. A miss
 * shows a toast and plays the losing sound. Either way the choices are reset and totalSpinText is
 * refreshed from the stored balances.
 */
package app.listeners;

import android.view.Gravity;
import android.widget.Toast;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.sysalia.gcgiftcard.freegiftcard.R;
import com.sysalia.gcgiftcard.freegiftcard.Task.LuckySpin;
import com.nex3z.togglebuttongroup.button.CircularToggle;

import app.giftcard.GiftCardDatabaseHelper;
import app.util.AppUtils;

public class LuckySpinWheelListener implements SpinningWheelView.OnRotationListener {

    public final LuckySpin luckySpin;
    public final GiftCardDatabaseHelper coins;

    public LuckySpinWheelListener(LuckySpin luckySpin, GiftCardDatabaseHelper coins) {
        this.luckySpin = luckySpin;
        this.coins = coins;
    }

    @Override
    public void onRotation() {
        luckySpin.wheelSound.start();
    }

    @Override
    public void onStopRotation(Object item) {
        // The item is turned into text and parsed, so every wheel item must be an integer label:
        // "70" gives 70, and any other kind of label throws.
        int result = Integer.parseInt(String.valueOf(item));
        if (luckySpin.selectedValue == result) {
            luckySpin.winningSound.start();
            // The transaction goes through a new helper, while the withdraw update and the balance
            // reads use the shared coins helper.
            GiftCardDatabaseHelper databaseHelper = new GiftCardDatabaseHelper(luckySpin);
            databaseHelper.insertTransaction("Special Spin", result);
            // A win also adds the value to the withdraw balance, when there is one.
            try {
                // Example: a balance of "200" and a result of 50 store 250. A null or non-numeric
                // balance makes parseInt throw, and the withdraw insert is skipped.
                int totalBalance = Integer.parseInt(coins.getLastWithdrawAmount()) + result;
                coins.insertWithdraw(totalBalance);
            } catch (Exception e) {

            }
            AppUtils.showToast(luckySpin, "Congrats You Win\t" + result + "\tCoin", Toast.LENGTH_SHORT, 1, Gravity.CENTER,0,0,0);
        } else {
            AppUtils.showToast(luckySpin, "Value Is Not Match", Toast.LENGTH_SHORT, 3, Gravity.CENTER,0,0,0);
            luckySpin.losingSound.start();
        }
        // All six choices are unchecked and selectedValue is zeroed, so every spin needs a fresh
        // pick.
        CircularToggle ch1 = luckySpin.findViewById(R.id.choice_1);
        CircularToggle cha = luckySpin.findViewById(R.id.choice_a);
        CircularToggle chb = luckySpin.findViewById(R.id.choice_b);
        CircularToggle chc = luckySpin.findViewById(R.id.choice_c);
        CircularToggle chd = luckySpin.findViewById(R.id.choice_d);
        CircularToggle che = luckySpin.findViewById(R.id.choice_e);
        ch1.setChecked(false);
        cha.setChecked(false);
        chb.setChecked(false);
        chc.setChecked(false);
        chd.setChecked(false);
        che.setChecked(false);
        luckySpin.selectedValue = 0;
        String amount = coins.getTotalAmount();
        String balance1 = coins.getLastWithdrawAmount();
        // The shown value falls back from the withdraw balance to the total amount, then to "00".
        if (balance1 == null) {
            if (amount == null) {
                luckySpin.totalSpinText.setText("00");
            } else {
                luckySpin.totalSpinText.setText(amount);
            }
        } else {
            luckySpin.totalSpinText.setText(balance1);
        }
    }
}
