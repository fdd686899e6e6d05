/*
 * Click handler that dismisses the spin activity's dialog and then finishes the activity, in that
 * order.
 */
package app.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Task.SpinActivity;

public class SpinCloseListener implements View.OnClickListener {

    public final SpinActivity activity;

    public SpinCloseListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.dismiss();
        this.activity.finish();
    }
}
