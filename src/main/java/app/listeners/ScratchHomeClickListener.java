/*
 * Home button handler that opens MainCards through AppUtils.openActivity. Unlike the exit and
 * close handlers, it never calls finish, so Scratch_activity is left open.
 */
package app.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.MainCards;
import com.sysalia.gcgiftcard.freegiftcard.Task.Scratch_activity;

import app.util.AppUtils;

public class ScratchHomeClickListener implements View.OnClickListener {
    public final Scratch_activity activity;

    public ScratchHomeClickListener(Scratch_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openActivity(activity,MainCards.class);
    }
}
