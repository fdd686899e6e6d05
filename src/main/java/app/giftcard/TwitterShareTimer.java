/*
 * Counts down after a Twitter share request: its first tick sends the Play Store link to the
 * Twitter app, and onFinish reads "left" from the TwitterShare preferences into the shared
 * MainActivity.shareLeft. Only a value of exactly 1 credits 100 coins as a "Tweet" ledger row,
 * raises the latest balance by 100 and updates the shared total text. Any other value, including a
 * missing key read as -1, shows an alert whose OK re-sends the share. Context and coins store come
 * through shareDialog.host.
 */
package app.giftcard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.MainActivity;

import app.util.AppUtils;

public class TwitterShareTimer extends CountDownTimer {
    public final TwitterShareDialogListener shareDialog;

    public TwitterShareTimer(TwitterShareDialogListener shareDialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.shareDialog = shareDialog;
    }

    @Override
    public void onFinish() {
        SharedPreferences prefs = this.shareDialog.host.adapter.context.getSharedPreferences("TwitterShare", Context.MODE_PRIVATE);
        // The editor from edit() is not used; "left" is only read here.
        prefs.edit();
        MainActivity.shareLeft = prefs.getInt("left", -1);
        if (MainActivity.shareLeft == 1) {
            this.shareDialog.host.coins.insertTransaction("Tweet", 100);
            String totalAmount = this.shareDialog.host.coins.getTotalAmount();
            try {
                // A null last balance makes parseInt throw and no balance row is written; a last
                // balance of 200 becomes 300.
                int totalAmount2 = Integer.parseInt(this.shareDialog.host.coins.getLastWithdrawAmount()) + 100;
                this.shareDialog.host.coins.insertWithdraw(totalAmount2);
            } catch (Exception e) {
            }
            String totalSpinAmount = this.shareDialog.host.coins.getLastWithdrawAmount();
            // Display order: the new balance, else the ledger SUM read earlier, else "00".
            if (totalSpinAmount == null) {
                if (totalAmount == null) {
                    MainActivity.totalSpinText.setText("00");
                } else {
                    MainActivity.totalSpinText.setText(totalAmount);
                }
            } else {
                MainActivity.totalSpinText.setText(totalSpinAmount);
            }
            AppUtils.showToast(this.shareDialog.host.adapter.context, "You Get 100 Coin", Toast.LENGTH_SHORT, 1, Gravity.CENTER, 0, 0, 0);
            // Returning here keeps the alert for the no-reward case only.
            return;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.shareDialog.host.adapter.context);
        alertDialog.setTitle("Alert");
        alertDialog.setMessage("Today Your get 100 Coins , Better Luck Tomorrow.");
        // OK re-sends the share to Twitter without a new timer or reward.
        alertDialog.setPositiveButton("OK", new TwitterShareClickListener(this));
        alertDialog.show();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // twitterShareStarted acts as a once-flag. Once it is 1, later ticks and timers skip the
        // share, and nothing here clears it.
        if (MainActivity.twitterShareStarted == 0) {
            Intent twitter = new Intent("android.intent.action.SEND");
            twitter.setType("text/plain");
            twitter.putExtra("android.intent.extra.TEXT", new StringBuilder("https://play.google.com/store/apps/details?id=").append(this.shareDialog.host.adapter.context.getPackageName()).toString());
            twitter.setPackage("com.twitter.android");
            this.shareDialog.host.adapter.context.startActivity(twitter);
            MainActivity.twitterShareStarted = 1;
        }
    }
}
