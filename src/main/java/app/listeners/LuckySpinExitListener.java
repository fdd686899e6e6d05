/*
 * Exit handler for the lucky spin count dialog. It reaches the activity through the spin-button
 * listener that created it.
 */
package app.listeners;

import android.view.View;

public class LuckySpinExitListener implements View.OnClickListener {
    public final LuckySpinButtonClickListener parent;

    public LuckySpinExitListener(LuckySpinButtonClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.luckySpin.extraDialog.dismiss();
        parent.luckySpin.finish();
    }
}
