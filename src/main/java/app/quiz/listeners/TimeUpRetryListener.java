/*
 * Retry button of the no-connection dialog on the Time_Up screen. The dialog closes only when
 * Time_Up.isConnected reports a connection.
 */
package app.quiz.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.Quiz.Time_Up;

import app.util.AppUtils;

public class TimeUpRetryListener implements View.OnClickListener {
    public final Time_Up timeUp;
    public final Dialog dialog;

    public TimeUpRetryListener(Time_Up timeUp, Dialog dialog) {
        this.timeUp = timeUp;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (Time_Up.isConnected(timeUp)) {
            dialog.dismiss();
        } else {
            // With no connection the dialog stays up and a centred short toast appears, so the
            // user can press retry again.
            AppUtils.showToast(timeUp, "Check Your Internet Connection", Toast.LENGTH_SHORT, 3, Gravity.CENTER, 0, 0, 0);
        }
    }
}
