package app.giftcard;

import com.sysalia.gcgiftcard.freegiftcard.MainActivity;

import d.c.a.b_2;
import d.c.a.h;

/**
 * Dialog button callback that does nothing. The activity is not kept.
 */
public class NoOpDialogClickListener implements h.k {
    public NoOpDialogClickListener(MainActivity activity) {
    }

    @Override
    public void a(h dialog, b_2 which) {
    }
}
