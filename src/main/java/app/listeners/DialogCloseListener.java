/*
 * Click handler that closes the spin screen: it dismisses the count dialog reached through the
 * holder, then finishes that activity.
 */
package app.listeners;

import android.view.View;

public class DialogCloseListener implements View.OnClickListener{

    public final SpinWheelFinishListener holder;

    public DialogCloseListener(SpinWheelFinishListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.spinActivity.dialogCount.dismiss();
        this.holder.spinActivity.finish();
    }
}
