/*
 * Retry button of the no-connection dialog on the Questions screen. The dialog closes only when
 * Questions.checkNetwork reports a connection.
 */
package app.quiz.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.Quiz.Questions;

import app.util.AppUtils;

public class QuestionsRetryListener implements View.OnClickListener {
    public final Questions questions;
    public final Dialog dialog;

    public QuestionsRetryListener(Questions questions, Dialog dialog) {
        this.questions = questions;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (Questions.checkNetwork(questions)) {
            dialog.dismiss();
        } else {
            // With no connection the dialog stays up and a centred short toast appears, so the
            // user can press retry again.
            AppUtils.showToast(questions, "Check Your Internet Connection", Toast.LENGTH_SHORT, 3, Gravity.CENTER, 0, 0, 0);
        }
    }
}
