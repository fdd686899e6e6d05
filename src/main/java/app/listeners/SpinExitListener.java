/*
 * Exit handler for the spin count dialog. It reaches the activity through the spin-button listener
 * that created it.
 */
package app.listeners;

import android.view.View;

public class SpinExitListener implements View.OnClickListener {
    public final SpinButtonClickListener parent;

    public SpinExitListener(SpinButtonClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.spinActivity.dialogCount.dismiss();
        parent.spinActivity.finish();
    }
}
