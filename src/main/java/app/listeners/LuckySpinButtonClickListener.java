/*
 * Spin button handler for the lucky spin screen. When the persisted luckySpinKey flag is set, it
 * shows the non-cancelable count_timer dialog, hands its text view to the activity as timerText
 * and wires the exit button. Otherwise, if a value is picked, it spends one spin, saves the count
 * under "left" in LeftSpinSpecial and rotates the wheel.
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

import com.sysalia.gcgiftcard.freegiftcard.R;
import com.sysalia.gcgiftcard.freegiftcard.Task.LuckySpin;

import app.giftcard.PrefsHelper;
import app.util.AppUtils;

public class LuckySpinButtonClickListener implements View.OnClickListener {

    public final LuckySpin luckySpin;

    public LuckySpinButtonClickListener(LuckySpin luckySpin) {
        this.luckySpin = luckySpin;
    }

    @Override
    public void onClick(View v) {
        boolean Limit = PrefsHelper.getBooleanPreference(luckySpin.getApplicationContext(), PrefsHelper.luckySpinKey, false);
        if (Limit) {
            luckySpin.extraDialog = new Dialog(luckySpin);
            luckySpin.extraDialog.setContentView(R.layout.count_timer);
            luckySpin.extraDialog.setCancelable(false);
            Button exitButton = (Button) luckySpin.extraDialog.findViewById(R.id.exit);
            // timerText now points at this dialog's text view and replaces any earlier one.
            luckySpin.timerText = (TextView) luckySpin.extraDialog.findViewById(R.id.txt_timer);
            luckySpin.extraDialog.show();
            exitButton.setOnClickListener(new LuckySpinExitListener(this));
        } else {
            // A selectedValue of 0 means no value is picked. The spin is refused with a toast and
            // no count is spent.
            if (luckySpin.selectedValue != 0) {
                SharedPreferences spinLeft = luckySpin.getSharedPreferences("LeftSpinSpecial", Context.MODE_PRIVATE);
                SharedPreferences.Editor spinLeftEdit = spinLeft.edit();
                LuckySpin.spinsLeft = LuckySpin.spinsLeft - 1;
                spinLeftEdit.putInt("left", LuckySpin.spinsLeft);
                // commit writes synchronously, so the getInt just below reads back the value just
                // stored.
                spinLeftEdit.commit();
                int storedSpinsLeft = spinLeft.getInt("left", -1);
                luckySpin.spinLeftText.setText("" + storedSpinsLeft);
                // Reaching zero starts the cooldown timer and sets the flag, so the next click
                // takes the dialog branch. The wheel still turns for this last spin.
                if (LuckySpin.spinsLeft == 0) {
                    luckySpin.startTimer();
                    PrefsHelper.setBooleanPreference(luckySpin.getApplicationContext(), PrefsHelper.luckySpinKey, true);
                }
                luckySpin.wheel.rotate(50.0f, 4500L, 50L);
            } else {
                AppUtils.showToast(luckySpin, "Please Select Value", Toast.LENGTH_SHORT, 3, Gravity.CENTER,0,0,0);
            }
        }
    }
}
