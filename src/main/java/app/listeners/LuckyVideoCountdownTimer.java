/*
 * onFinish logs a 100-coin "Lucky Video" transaction, adds 100 to the last withdraw amount,
 * refreshes totalSpinText and shows a toast, and ticks do nothing. The activity is reached through
 * the ad listener's parent click listener.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.Toast;

import app.giftcard.GiftCardDatabaseHelper;
import app.util.AppUtils;

// Credits the video reward once the timer ends
public class LuckyVideoCountdownTimer extends CountDownTimer {

    public final LuckyVideoAdListener parent;

    public LuckyVideoCountdownTimer(LuckyVideoAdListener parent, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        final String Reward = "100";
        GiftCardDatabaseHelper databaseHelper = new GiftCardDatabaseHelper(parent.parent.video);
        databaseHelper.insertTransaction("Lucky Video", Integer.parseInt(Reward));
        String amount = databaseHelper.getTotalAmount();
        try {
            String bl = databaseHelper.getLastWithdrawAmount();
            // Example: "40" becomes 140. A null or non-numeric last amount throws, and no withdraw
            // row is added.
            int resultBalance = Integer.parseInt(bl) + (Integer.parseInt(Reward));
            databaseHelper.insertWithdraw(resultBalance);
        } catch (Exception e) {
        }

        // The balance is read again so the display shows the updated row, falling back to the
        // total amount, then to "00".
        String balance = databaseHelper.getLastWithdrawAmount();
        if (balance == null) {
            if (amount == null) {
                parent.parent.video.totalSpinText.setText("00");
            } else {
                parent.parent.video.totalSpinText.setText(amount);
            }
        } else {
            parent.parent.video.totalSpinText.setText(balance);
        }
        AppUtils.showToast(parent.parent.video, "You get " + Reward + " Coin", Toast.LENGTH_SHORT, 1, Gravity.CENTER,0,0,0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
