package app.quiz.listeners;

import android.app.Dialog;
import android.view.View;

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
            AppUtils.showToast(questions, "Check Your Internet Connection", 0, 3, 17, 0, 0, 0);
        }
    }
}
