/*
 * Click handler for the lucky spin limit dialog that dismisses limitDialog and then finishes the
 * LuckySpin activity.
 */
package app.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Task.LuckySpin;

public class LuckySpinDismissListener implements View.OnClickListener {

    public final LuckySpin luckySpin;

    public LuckySpinDismissListener(LuckySpin luckySpin) {
        this.luckySpin = luckySpin;
    }

    @Override
    public void onClick(View v) {
        luckySpin.limitDialog.dismiss();
        luckySpin.finish();
    }
}
