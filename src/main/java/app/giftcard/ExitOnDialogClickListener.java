/*
 * Dialog button handler that finishes the MainActivity it was given, whichever button index
 * arrives in onClick.
 */
package app.giftcard;

import android.content.DialogInterface;

import com.sysalia.gcgiftcard.freegiftcard.MainActivity;

public class ExitOnDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitOnDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
