/*
 * Start button of the Quiz screen. It loads the "left" count from preferences into the quiz, then
 * checks the quiz timer flag in PrefsHelper. When the flag is set, it shows a count_timer dialog
 * whose exit button closes the quiz. Otherwise it starts the quiz timer, sets the flag and moves
 * on to the Questions screen, finishing the Quiz screen.
 */
package app.quiz.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysalia.gcgiftcard.freegiftcard.Quiz.Questions;
import com.sysalia.gcgiftcard.freegiftcard.Quiz.Quiz;
import com.sysalia.gcgiftcard.freegiftcard.R;

import app.giftcard.PrefsHelper;

public class StartQuizListener implements View.OnClickListener {

    public final Quiz quiz;
    public final SharedPreferences preferences;

    public StartQuizListener(Quiz quiz, SharedPreferences preferences) {
        this.quiz = quiz;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View view) {
        Quiz.setSpinsLeft(quiz, preferences.getInt("left", 0));
        Quiz.getSpinsLeft(quiz);
        // Timer flag set: show the countdown dialog instead of starting a new round
        if (PrefsHelper.getBooleanPreference(quiz.getApplicationContext(), PrefsHelper.quizTimerKey, false)) {
            quiz.waitDialog = new Dialog(quiz);
            quiz.waitDialog.setContentView(R.layout.count_timer);
            // Not cancelable, so the back key and outside taps leave the dialog open and its exit
            // button is the only way out.
            quiz.waitDialog.setCancelable(false);
            Button close = (Button) quiz.waitDialog.findViewById(R.id.exit);

            // The quiz's timer text now points at the dialog's label, so the time is shown inside
            // the dialog.
            Quiz.setTimerTextView(quiz, (TextView) quiz.waitDialog.findViewById(R.id.txt_timer));
            quiz.waitDialog.show();
            close.setOnClickListener(new DismissTimerDialogListener(this));
            return;
        }

        Quiz.setSpinsLeft(quiz, preferences.getInt("left", 0));

        quiz.startTimer();
        // Once this flag is set, later presses take the dialog branch for as long as it stays
        // true.
        PrefsHelper.setBooleanPreference(quiz.getApplicationContext(), PrefsHelper.quizTimerKey, true);
        quiz.startActivity(new Intent(quiz, Questions.class));
        quiz.finish();
    }
}
