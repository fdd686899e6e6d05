package app.listeners;

import android.content.Intent;
import android.view.View;

import app.giftcard.PrefsHelper;
import com.sysalia.gcgiftcard.freegiftcard.Task.Scratch_activity;

public class ScratchClickListener implements View.OnClickListener {
    public final Scratch_activity activity;

    public ScratchClickListener(Scratch_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only a count of exactly zero ends the round by starting the countdown and setting
        // scratchCardKey. Any other value relaunches this activity for another scratch.
        if (Scratch_activity.scratchesLeft == 0) {
            activity.startCountDown();
            PrefsHelper.setBooleanPreference(activity.getApplicationContext(), PrefsHelper.scratchCardKey, true);
            activity.finish();
        } else {
            Intent in = new Intent(activity, Scratch_activity.class);
            activity.startActivity(in);
            activity.finish();
        }
    }
}
