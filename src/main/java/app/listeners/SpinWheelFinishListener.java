/*
 * Rotation callback for the main spin wheel. When the wheel stops, a stored "mo" count of exactly
 * 5 starts the cooldown, sets spinerCountKey and shows the count_timer dialog, and an empty spin
 * count shows moreSpinImage. Every stop then credits the landed value as a "Spin" transaction,
 * adds it to the withdraw balance, refreshes totalSpinText and shows a win toast.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.sysalia.gcgiftcard.freegiftcard.R;
import com.sysalia.gcgiftcard.freegiftcard.Task.SpinActivity;

import app.giftcard.GiftCardDatabaseHelper;
import app.giftcard.PrefsHelper;
import app.util.AppUtils;

public class SpinWheelFinishListener implements SpinningWheelView.OnRotationListener {

    public final SpinActivity spinActivity;
    public final SharedPreferences preferences;

    public SpinWheelFinishListener(SpinActivity spinActivity, SharedPreferences preferences) {
        this.spinActivity = spinActivity;
        this.preferences = preferences;
    }

    @Override
    public void onRotation() {
        spinActivity.wheelSound.start();
    }

    @Override
    public void onStopRotation(Object item) {
        SharedPreferences.Editor Ed = spinActivity.getSharedPreferences("More", Context.MODE_PRIVATE).edit();
        int adLoadCount = preferences.getInt("mo", 0);
        // Only the exact value 5 triggers this; any other count skips the cooldown and the dialog.
        if (adLoadCount == 5) {
            spinActivity.beginCountdown();
            PrefsHelper.setBooleanPreference(spinActivity.getApplicationContext(), PrefsHelper.spinerCountKey, true);

            spinActivity.dialogCount = new Dialog(spinActivity);
            spinActivity.dialogCount.setContentView(R.layout.count_timer);
            spinActivity.dialogCount.setCancelable(false);
            Button exitButton = (Button) spinActivity.dialogCount.findViewById(R.id.exit);
            spinActivity.timerText = (TextView) spinActivity.dialogCount.findViewById(R.id.txt_timer);
            spinActivity.dialogCount.show();
            exitButton.setOnClickListener(new DialogCloseListener(this));

        }

        boolean check = PrefsHelper.getBooleanPreference(spinActivity.getApplicationContext(), PrefsHelper.spinerCountKey, false);
        // With no spins left, the more-spins image appears again; SpinAdListener hides it after an
        // ad attempt.
        if (SpinActivity.spinsLeft == 0) {
            spinActivity.moreSpinImage.setVisibility(View.VISIBLE);
        }
        spinActivity.wheelSound.pause();
        // The item label must be an integer string, or parseInt throws before anything is
        // credited.
        int result = Integer.parseInt(String.valueOf(item));
        GiftCardDatabaseHelper databaseHelper = new GiftCardDatabaseHelper(spinActivity);
        databaseHelper.insertTransaction("Spin", result);

        spinActivity.winSound.start();

        String amount = databaseHelper.getTotalAmount();
        // balance is read before the insert. Example: "300" with a result of 20 stores 320, while
        // null or non-numeric text throws and the insert is skipped.
        String balance = databaseHelper.getLastWithdrawAmount();
        try {
            int totalBalance = Integer.parseInt(balance) + result;
            databaseHelper.insertWithdraw(totalBalance);
        } catch (Exception e) {
        }
        // The balance is read again so the display shows the new withdraw row, falling back to the
        // total amount, then to "00".
        String balance1 = databaseHelper.getLastWithdrawAmount();
        if (balance1 == null) {
            if (amount == null) {
                spinActivity.totalSpinText.setText("00");
            } else {
                spinActivity.totalSpinText.setText(amount);
            }
        } else {
            spinActivity.totalSpinText.setText(balance1);
        }


        AppUtils.showToast(spinActivity, "Congrats You Win\t" + result + "\tCoin", Toast.LENGTH_SHORT, 1, Gravity.CENTER,0,0,0);


    }
}
