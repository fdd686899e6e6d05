package app.giftcard;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.Transaction;

import app.util.AppUtils;

/**
 * Retry button of a dialog. The dialog closes only when Transaction.isNetworkAvailable reports
 * true.
 */
public class TransactionRetryListener implements View.OnClickListener {
    public final Transaction transaction;
    public final Dialog dialog;

    public TransactionRetryListener(Transaction transaction, Dialog dialog) {
        this.transaction = transaction;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (transaction.isNetworkAvailable()) {
            dialog.dismiss();
        } else {
            // Otherwise the dialog stays open, and a short centered message goes to
            // AppUtils.showToast.
            AppUtils.showToast(transaction, "Check Your Internet Connection", Toast.LENGTH_SHORT, 3, Gravity.CENTER, 0, 0, 0);
        }
    }
}
