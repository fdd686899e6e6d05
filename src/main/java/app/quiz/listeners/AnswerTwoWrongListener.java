/*
 * Dialog button handler that paints answer button C red to mark it wrong, then asks the Questions
 * screen to load a question again.
 */
package app.quiz.listeners;

import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.sysalia.gcgiftcard.freegiftcard.Quiz.Questions;
import com.sysalia.gcgiftcard.freegiftcard.R;

public class AnswerTwoWrongListener implements DialogInterface.OnClickListener {
    public final Questions questions;

    public AnswerTwoWrongListener(Questions questions) {
        this.questions = questions;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The colour is set before loadQuestion, so any button changes made by that reload come
        // after it.
        Questions.getButtonC(questions).setBackgroundColor(ContextCompat.getColor(questions.getApplicationContext(), R.color.red));
        questions.loadQuestion();
    }
}
