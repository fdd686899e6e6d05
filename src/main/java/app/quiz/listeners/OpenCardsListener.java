/*
 * Opens the MainCards screen from the Quiz activity through AppUtils.openActivity. The Quiz
 * activity is not finished here.
 */
package app.quiz.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.MainCards;
import com.sysalia.gcgiftcard.freegiftcard.Quiz.Quiz;

import app.util.AppUtils;

public class OpenCardsListener implements View.OnClickListener {

    public final Quiz quiz;

    public OpenCardsListener(Quiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openActivity(quiz, MainCards.class);
    }
}
