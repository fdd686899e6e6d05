package app.quiz.listeners;

import android.content.DialogInterface;

import com.sysalia.gcgiftcard.freegiftcard.Quiz.Questions;
import com.sysalia.gcgiftcard.freegiftcard.R;

public class AnswerTwoWrongListener implements DialogInterface.OnClickListener {
    public final Questions questions;

    public AnswerTwoWrongListener(Questions questions) {
        this.questions = questions;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Questions.getButtonC(questions).setBackgroundColor(c.h.b.a_2.a(questions.getApplicationContext(), R.color.red));
        questions.loadQuestion();
    }
}
