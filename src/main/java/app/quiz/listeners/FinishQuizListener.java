/*
 * Click handler that finishes the given Quiz activity and does nothing else.
 */
package app.quiz.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Quiz.Quiz;

public class FinishQuizListener implements View.OnClickListener {

    public final Quiz quiz;

    public FinishQuizListener(Quiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onClick(View view) {
        quiz.finish();
    }
}
