package app.giftcard;

import com.sysalia.gcgiftcard.freegiftcard.MainActivity;

import d.c.a.b_2;
import d.c.a.h;

/**
 * Dialog button callback that finishes MainActivity, whichever button was pressed.
 */
public class ExitOnDialogClickListener implements h.k {
    public final MainActivity activity;

    public ExitOnDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h dialog, b_2 which) {
        this.activity.finish();
    }
}
