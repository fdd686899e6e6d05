/*
 * Countdown for the Quiz screen. Each tick saves the remaining milliseconds in millisLeft and
 * refreshes the timer text; on finish it clears timerRunning and then calls Quiz.checkTimeLimit.
 */
package app.quiz.listeners;

import android.os.CountDownTimer;

import com.sysalia.gcgiftcard.freegiftcard.Quiz.Quiz;

public class QuizCountdownTimer extends CountDownTimer {
    public final Quiz quiz;

    public QuizCountdownTimer(Quiz quiz, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.quiz = quiz;
    }

    @Override
    public void onFinish() {
        this.quiz.timerRunning = false;
        Quiz.checkTimeLimit(this.quiz);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.quiz.millisLeft = millisUntilFinished;
        Quiz.refreshTimerText(quiz);
    }
}
