/*
 * Runs an Instagram share reward as a countdown: its first tick sends the app's Play Store link to
 * the Instagram app, and when the countdown ends it decides from stored preferences whether to
 * credit 100 coins. host.owner supplies both the Context and the coins store. A credit writes a
 * ledger row, raises the newest balance by 100 and refreshes MainActivity's shared total text;
 * otherwise an alert offers to share again.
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

public class InstaShareTimer extends CountDownTimer {
    public final InstaShareDialogListener host;

    public InstaShareTimer(InstaShareDialogListener host, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.host = host;
    }

    @Override
    public void onFinish() {
        SharedPreferences prefs = this.host.owner.adapter.context.getSharedPreferences("InstaShare", Context.MODE_PRIVATE);
        prefs.edit();
        // The edit() result is discarded. shareLeft is shared with TwitterShareTimer. The
        // reward is given only when "left" is exactly 1; a missing key reads as -1.
        MainActivity.shareLeft = prefs.getInt("left", -1);
        if (MainActivity.shareLeft == 1) {
            this.host.owner.coins.insertTransaction("Insta Share", 100);
            // Read before the balance update and used only as the fallback display when no balance
            // row exists.
            String totalAmount = this.host.owner.coins.getTotalAmount();
            try {
                // Throws on a null last balance, as with an empty withdraw table, and then no
                // balance row is added; a last balance of 500 yields a new row of 600.
                int totalAmount2 = Integer.parseInt(this.host.owner.coins.getLastWithdrawAmount()) + 100;
                this.host.owner.coins.insertWithdraw(totalAmount2);
            } catch (Exception e) {
            }
            // Re-read so the text shows the value just written, or null when no balance row
            // exists.
            String totalSpinAmount = this.host.owner.coins.getLastWithdrawAmount();
            // Shows the new balance if one exists, else the ledger SUM, else "00".
            if (totalSpinAmount == null) {
                if (totalAmount == null) {
                    MainActivity.totalSpinText.setText("00");
                } else {
                    MainActivity.totalSpinText.setText(totalAmount);
                }
            } else {
                MainActivity.totalSpinText.setText(totalSpinAmount);
            }
            AppUtils.showToast(this.host.owner.adapter.context, "You Get 100 Coin", Toast.LENGTH_SHORT, 1, Gravity.CENTER, 0, 0, 0);

        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.host.owner.adapter.context);
            alertDialog.setTitle("Alert");
            alertDialog.setMessage("Today Your get 100 Coins , Better Luck Tomorrow.");
            // OK only re-sends the share to Instagram; it starts no timer and grants no coins.
            alertDialog.setPositiveButton("OK", new InstaShareClickListener(this));
            alertDialog.show();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // instaShareStarted is a once-flag separate from twitterShareStarted. Nothing here clears
        // it.
        if (MainActivity.instaShareStarted == 0) {
            Intent insta = new Intent("android.intent.action.SEND");
            insta.setType("text/plain");
            insta.putExtra("android.intent.extra.TEXT", new StringBuilder("https://play.google.com/store/apps/details?id=").append(this.host.owner.adapter.context.getPackageName()).toString());
            insta.setPackage("com.instagram.android");
            this.host.owner.adapter.context.startActivity(insta);
            MainActivity.instaShareStarted = 1;
        }
    }
}
