package app.quiz.listeners;

import android.app.Dialog;
import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Quiz.Questions;

public class NextQuestionListener implements View.OnClickListener {
    public final Questions questions;
    public final Dialog dialog;

    public NextQuestionListener(Questions questions, Dialog dialog) {
        this.questions = questions;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        questions.questionIndex++;
        questions.currentQuestion = questions.questionList.get(questions.questionIndex);
        questions.loadQuestion();
        questions.resetButtonBackgrounds();
        questions.enableAnswerButtons();
        questions.scoreStore.insertTransaction("Quiz", Integer.parseInt("50"));
        String nStore1 = questions.scoreStore.getTotalAmount();
        try {
            int turns = Integer.parseInt(questions.scoreStore.getLastWithdrawAmount());
            turns = turns + 50;
            questions.scoreStore.insertWithdraw(turns);
        } catch (Exception e) {
        }

        String spinLef = questions.scoreStore.getLastWithdrawAmount();

        // Prefer the last withdraw amount, fall back to the total amount, then to "00"
        if (spinLef == null) {
            if (nStore1 == null) {
                Questions.getTotalSpinText(questions).setText("00");
            } else {
                Questions.getTotalSpinText(questions).setText(nStore1);
            }
        } else {
            Questions.getTotalSpinText(questions).setText(spinLef);
        }
    }
}
