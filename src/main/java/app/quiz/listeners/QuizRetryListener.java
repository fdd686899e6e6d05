/*
 * Retry button of the no-connection dialog on the Quiz screen. The dialog closes only when
 * Quiz.isConnected reports a connection.
 */
package app.quiz.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.Quiz.Quiz;

import app.util.AppUtils;

public class QuizRetryListener implements View.OnClickListener {
    public final Quiz quiz;
    public final Dialog dialog;

    public QuizRetryListener(Quiz quiz, Dialog dialog) {
        this.quiz = quiz;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (Quiz.isConnected(quiz)) {
            dialog.dismiss();
        } else {
            // With no connection the dialog stays up and a centred short toast appears, so the
            // user can press retry again.
            AppUtils.showToast(quiz, "Check Your Internet Connection", Toast.LENGTH_SHORT, 3, Gravity.CENTER, 0, 0, 0);
        }
    }
}
