/*
 * Dismisses the quiz's timer_dialog and then finishes the Quiz activity, so the dialog is closed
 * before its host goes away.
 */
package app.quiz.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Quiz.Quiz;

public class ExitQuizListener implements View.OnClickListener {
    public final Quiz quiz;

    public ExitQuizListener(Quiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onClick(View view) {
        this.quiz.timer_dialog.dismiss();
        this.quiz.finish();
    }
}
