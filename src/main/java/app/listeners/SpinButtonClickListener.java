/*
 * Spin button handler for the main spin screen. With the spinerCountKey flag set, it opens the
 * non-cancelable count_timer dialog, points timerText at its text view and gives the exit button a
 * SpinExitListener. Otherwise it spends one spin if any are left, saves the new count under "left"
 * in LeftSpin, plays the wheel sound and rotates the wheel.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import com.sysalia.gcgiftcard.freegiftcard.R;
import com.sysalia.gcgiftcard.freegiftcard.Task.SpinActivity;

import app.giftcard.PrefsHelper;

public class SpinButtonClickListener implements View.OnClickListener {
    public final SpinActivity spinActivity;

    public SpinButtonClickListener(SpinActivity activity) {
        this.spinActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PrefsHelper.getBooleanPreference(spinActivity.getApplicationContext(),
                PrefsHelper.spinerCountKey, false)) {
            spinActivity.dialogCount = new Dialog(spinActivity);
            spinActivity.dialogCount.setContentView(R.layout.count_timer);
            spinActivity.dialogCount.setCancelable(false);
            Button exitButton = spinActivity.dialogCount.findViewById(R.id.exit);
            spinActivity.timerText = spinActivity.dialogCount.findViewById(R.id.txt_timer);
            spinActivity.dialogCount.show();
            exitButton.setOnClickListener(new SpinExitListener(this));
        } else {
            SharedPreferences spinLeft = spinActivity.getSharedPreferences("LeftSpin", Context.MODE_PRIVATE);
            SharedPreferences.Editor spinLeftEdit = spinLeft.edit();
            // With zero spins left the click does nothing, so this path never takes the count
            // below zero.
            if (SpinActivity.spinsLeft != 0) {
                SpinActivity.spinsLeft = SpinActivity.spinsLeft - 1;
                spinLeftEdit.putInt("left", SpinActivity.spinsLeft);
                // commit is synchronous, so the read below sees the value just written.
                spinLeftEdit.commit();
                int storedSpinsLeft = spinLeft.getInt("left", -1);
                spinActivity.spinLeftText.setText("" + storedSpinsLeft);
                spinActivity.wheelSound.start();
                spinActivity.wheel.rotate(50.0f, 4500L, 50L);
            }
        }
    }
}
