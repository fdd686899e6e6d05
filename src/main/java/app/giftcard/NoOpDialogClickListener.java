/*
 * Dialog button listener whose click does nothing; the MainActivity passed in is not kept.
 */
package app.giftcard;

import android.content.DialogInterface;

import com.sysalia.gcgiftcard.freegiftcard.MainActivity;

public class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
