/*
 * Retry button of the no-connection dialog on the PlayAgain screen. The dialog closes only when
 * PlayAgain.checkNetwork reports a connection.
 */
package app.quiz.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.Quiz.PlayAgain;

import app.util.AppUtils;

public class PlayAgainRetryListener implements View.OnClickListener {
    public final PlayAgain playAgain;
    public final Dialog dialog;

    public PlayAgainRetryListener(PlayAgain playAgain, Dialog dialog) {
        this.playAgain = playAgain;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (PlayAgain.checkNetwork(playAgain)) {
            dialog.dismiss();
        } else {
            // With no connection the dialog stays up and a centred short toast appears, so the
            // user can press retry again.
            AppUtils.showToast(playAgain, "Check Your Internet Connection", Toast.LENGTH_SHORT, 3, Gravity.CENTER, 0, 0, 0);
        }
    }
}
