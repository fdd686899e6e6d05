/*
 * Dialog OK handler that asks the Questions screen to load a question again, and changes no other
 * state.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

import com.sysalia.gcgiftcard.freegiftcard.Quiz.Questions;

public class QuestionsDialogOkListener implements DialogInterface.OnClickListener {
    public final Questions questions;

    public QuestionsDialogOkListener(Questions questions) {
        this.questions = questions;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        questions.loadQuestion();
    }
}
