/*
 * Starts a new Questions activity from the Time_Up screen, then finishes Time_Up so it is removed
 * from the back stack.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Quiz.Questions;
import com.sysalia.gcgiftcard.freegiftcard.Quiz.Time_Up;

public class TimeUpRestartListener implements View.OnClickListener {
    public final Time_Up timeUp;

    public TimeUpRestartListener(Time_Up timeUp) {
        this.timeUp = timeUp;
    }

    @Override
    public void onClick(View view) {
        timeUp.startActivity(new Intent(timeUp, Questions.class));
        timeUp.finish();
    }
}
