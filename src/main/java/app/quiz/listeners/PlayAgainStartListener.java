/*
 * Starts a fresh Quiz activity from the PlayAgain screen, then finishes PlayAgain so it is removed
 * from the back stack.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Quiz.PlayAgain;
import com.sysalia.gcgiftcard.freegiftcard.Quiz.Quiz;

public class PlayAgainStartListener implements View.OnClickListener {
    public final PlayAgain playAgain;

    public PlayAgainStartListener(PlayAgain playAgain) {
        this.playAgain = playAgain;
    }

    @Override
    public void onClick(View view) {
        playAgain.startActivity(new Intent(playAgain, Quiz.class));
        playAgain.finish();
    }
}
