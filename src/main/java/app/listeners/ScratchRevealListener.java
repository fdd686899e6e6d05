/*
 * Reacts to a fully scratched ScratchTextView on Scratch_activity. When the static scratchesLeft
 * count is zero, it only shows a non-cancelable limit alert. Otherwise, it spends one scratch,
 * commits the new count under "left", updates the counter label, shows the retry view, toasts the
 * revealed amount, records that amount as a "Scrach Card" transaction, and refreshes totalSpinText
 * from the database.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.sysalia.gcgiftcard.freegiftcard.Task.Scratch_activity;
import com.cooltechworks.views.ScratchTextView;

import app.giftcard.GiftCardDatabaseHelper;
import app.toast.ToastMaker;

public class ScratchRevealListener implements ScratchTextView.IRevealListener {
    public final Scratch_activity activity;
    public final SharedPreferences.Editor editor;
    public final TextView label;

    public ScratchRevealListener(Scratch_activity activity, SharedPreferences.Editor editor, TextView label) {
        this.activity = activity;
        this.editor = editor;
        this.label = label;
    }

    @Override
    public void onRevealed(ScratchTextView tv) {
        Log.e("aa", "onRevealed: " + tv);

        // scratchesLeft is static, so every Scratch_activity instance shares it. Only exactly zero
        // takes this branch; any other value, including a negative one, is decremented below.
        if (Scratch_activity.scratchesLeft == 0) {
            // No scratches left today: the limit alert, whose OK closes the screen
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Alert");
            builder.setMessage("Today Your Scratch Limit Is Over , Better Luck Tomorrow.");
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new ScratchRevealLimitOkListener(this));
            builder.show();
        } else {
            // Example: with 3 left, the count becomes 2, "left" is committed as 2 and the label
            // reads "2".
            Scratch_activity.scratchesLeft -= 1;
            editor.putInt("left", Scratch_activity.scratchesLeft);
            editor.commit();
            label.setText(new StringBuilder().append(Scratch_activity.scratchesLeft).toString());
            activity.retry.setVisibility(View.VISIBLE);
            Toast toast = ToastMaker.makeToast(activity, "You win\t" + tv.getText().toString() + "\tCoin", Toast.LENGTH_SHORT, 1);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
            // The revealed text must be a plain integer such as "50". Any other text makes
            // parseInt throw NumberFormatException after the scratch has been spent and the toast
            // shown.
            int reward = Integer.parseInt(tv.getText().toString());
            GiftCardDatabaseHelper db = new GiftCardDatabaseHelper(activity);
            db.insertTransaction("Scrach Card", reward);
            String amount = db.getTotalAmount();
            String withdraw = db.getLastWithdrawAmount();
            // The balance shown prefers getLastWithdrawAmount when it is non-null, falls back to
            // getTotalAmount, and shows "00" when both are null.
            if (withdraw == null) {
                if (amount == null) {
                    activity.totalSpinText.setText("00");
                } else {
                    activity.totalSpinText.setText(amount);
                }
            } else {
                activity.totalSpinText.setText(withdraw);
            }
        }
    }
}
