package app.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.MainCards;
import com.sysalia.gcgiftcard.freegiftcard.Task.Scratch_activity;

import d.d.a.a.a_2;

public class ScratchHomeClickListener implements View.OnClickListener {
    public final Scratch_activity activity;

    public ScratchHomeClickListener(Scratch_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        a_2.a(activity,MainCards.class);
    }
}
