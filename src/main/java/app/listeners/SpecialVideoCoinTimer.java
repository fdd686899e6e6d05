/*
 * Awards 80 coins when its countdown ends and shows the updated total on the SpecialVideo screen;
 * ticks do nothing.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.Toast;

import app.giftcard.GiftCardDatabaseHelper;
import com.sysalia.gcgiftcard.freegiftcard.Task.SpecialVideo;

import app.util.AppUtils;

public class SpecialVideoCoinTimer extends CountDownTimer {
    public final SpecialVideo video;
    public final GiftCardDatabaseHelper wallet;

    public SpecialVideoCoinTimer(SpecialVideo video, long millisInFuture, long countDownInterval, GiftCardDatabaseHelper wallet) {
        super(millisInFuture, countDownInterval);

        this.video = video;
        this.wallet = wallet;
    }

    @Override
    public void onFinish() {
        wallet.insertTransaction("Special Video", 80);
        // Read before the withdraw row is updated, and used only as a fallback for the label.
        String availablePoint = wallet.getTotalAmount();
        try {
            // The last withdraw amount is parsed and raised by 80. If it is missing or not a
            // number, the exception is swallowed and no new row is added. Example: "200" becomes
            // 280.
            int previousTotal = Integer.parseInt(wallet.getLastWithdrawAmount());
            int newTotal = previousTotal + 80;
            wallet.insertWithdraw(newTotal);
        } catch (Exception e) {

        }

        String totalPoint = wallet.getLastWithdrawAmount();
        // Label precedence is the last withdraw amount, then the total amount, then "00".
        if (totalPoint != null) {
            video.totalSpinText.setText(totalPoint);
        } else {
            if (availablePoint == null) {
                video.totalSpinText.setText("00");
            } else {
                video.totalSpinText.setText(availablePoint);
            }
        }

        AppUtils.showToast(video, "You Get 80 Coin", Toast.LENGTH_SHORT, 1, Gravity.CENTER, 0, 0, 0);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
