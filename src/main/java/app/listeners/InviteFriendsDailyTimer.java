/*
 * CountDownTimer behind the invite-friends daily reward. Each tick checks the persisted
 * inviteFriendKey flag. The first tick that finds it unset arms the reward: it sets
 * InviteFriends.spinCount to 1, starts the activity's timer and sets the flag. A tick that sees
 * counter at 0 opens a share chooser once. On finish, a spinCount of 1 logs a 100-coin
 * transaction, adds 100 to the last withdraw amount, refreshes totalSpinText and clears spinCount.
 * Any other spinCount shows an already-collected toast instead.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.Task.InviteFriends;

import app.giftcard.GiftCardDatabaseHelper;
import app.giftcard.PrefsHelper;
import app.util.AppUtils;

public class InviteFriendsDailyTimer extends CountDownTimer {

    public final InviteFriends inviteFriends;
    public final GiftCardDatabaseHelper coins;

    public InviteFriendsDailyTimer(InviteFriends inviteFriends, long millisInFuture, long countDownInterval, GiftCardDatabaseHelper coins) {
        super(millisInFuture, countDownInterval);
        this.inviteFriends = inviteFriends;
        this.coins = coins;
    }

    @Override
    public void onFinish() {
        // The reward is kept as text and parsed wherever a number is needed.
        final String Reward = "100";
        if (InviteFriends.spinCount == 1) {
            SharedPreferences invitePrefs = inviteFriends.getSharedPreferences("InviteFriends", Context.MODE_PRIVATE);
            SharedPreferences.Editor inviteEditor = invitePrefs.edit();
            invitePrefs.getInt("left", -1);
            // Both the transaction log and the withdraw balance receive the reward, and amount is
            // read only after this insert.
            coins.insertTransaction("Invite Friends", Integer.parseInt(Reward));
            String amount = coins.getTotalAmount();
            try {
                String bl = coins.getLastWithdrawAmount();
                // Example: a last withdraw amount of "250" gives 350. A null or non-numeric value
                // makes parseInt throw, and the catch skips the withdraw insert.
                int resultBalance = Integer.parseInt(bl) + (Integer.parseInt(Reward));
                coins.insertWithdraw(resultBalance);
            } catch (Exception e) {
            }

            // The display prefers the withdraw balance, then the total amount, and shows "00" when
            // both are null.
            String balance = coins.getLastWithdrawAmount();
            if (balance == null) {
                if (amount == null) {
                    inviteFriends.totalSpinText.setText("00");
                } else {
                    inviteFriends.totalSpinText.setText(amount);
                }
            } else {
                inviteFriends.totalSpinText.setText(balance);
            }
            AppUtils.showToast(inviteFriends, "You get 100 Coin", Toast.LENGTH_SHORT, 1, Gravity.CENTER,0,0,0);
            // Clearing spinCount sends any later finish to the refusal branch until a tick sets it
            // to 1 again.
            InviteFriends.spinCount = 0;
        } else {
            AppUtils.showToast(inviteFriends, "Sorry You Collected Today Coin Better Luck Tomorrow", Toast.LENGTH_SHORT, 6, Gravity.CENTER,0,0,0);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        boolean Limit = PrefsHelper.getBooleanPreference(inviteFriends.getApplicationContext(),
                PrefsHelper.inviteFriendKey, false);
        // Only a tick that finds the flag false arms the reward, and setting the flag right after
        // keeps later ticks from arming it again.
        if (Limit) {
        } else {
            InviteFriends.spinCount = 1;
            inviteFriends.startTimer();
            PrefsHelper.setBooleanPreference(inviteFriends.getApplicationContext(),
                    PrefsHelper.inviteFriendKey, true);
        }
        // counter acts as a one-shot latch: setting it to 1 keeps later ticks from reopening the
        // share chooser.
        if (inviteFriends.counter == 0) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The share text ends with a store page address built from this app's package name.
            String shareBody = new StringBuilder("*Free Gift Card Generator* for get Free Cards and Earn coin.\n\n1. Collect Daily Bouns \uD83D\uDCB5 \uD83D\uDCB5 .\n2. Purchase Gift Card \uD83E\uDDE7 and earn Coin.\n3. Play Quiz \uD83E\uDDE0 Earn coin.\n4. Watch Video \uD83C\uDF9E Earn Coin.\n5. Refere Friend \uD83D\uDC91 get Coin .\n\n \uD83D\uDC49\uD83C\uDFFB Please Install This App and on \uD83D\uDCF1\n\n Give 5 \uD83C\uDF1F Rating With Review \u2712\n\n\n\uD83D\uDC47\uD83C\uDFFB \uD83D\uDC47\uD83C\uDFFB \uD83D\uDC47\uD83C\uDFFB \uD83D\uDC47\uD83C\uDFFB \n\nhttps://play.google.com/store/apps/details?id=")
                    .append(inviteFriends.getPackageName()).append("\n \uD83D\uDE4F \uD83D\uDE4F \uD83D\uDE4F").toString();
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            inviteFriends.startActivity(Intent.createChooser(sendIntent, "Share Link Using..."));
            inviteFriends.counter = 1;
        }
    }
}
