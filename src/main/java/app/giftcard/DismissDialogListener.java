/*
 * Dismisses the no-coin dialog, then finishes the activity of the SubCardAdapter behind the
 * CoinCheckListener that built the dialog.
 */
package app.giftcard;

import android.app.Dialog;
import android.view.View;

public class DismissDialogListener implements View.OnClickListener {

    public final CoinCheckListener owner;
    public final Dialog dialog;

    public DismissDialogListener(CoinCheckListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        owner.owner.activity.finish();
    }
}
