/*
 * Per-question countdown that shows the Questions screen's secondsLeft in its time label on each
 * tick. When the timer finishes it hands over to goToTimeUp.
 */
package app.quiz.listeners;

import android.os.CountDownTimer;

import com.sysalia.gcgiftcard.freegiftcard.Quiz.Questions;

public class QuestionCountdownTimer extends CountDownTimer {
    public final Questions questions;

    public QuestionCountdownTimer(Questions questions, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.questions = questions;
    }

    @Override
    public void onFinish() {
        questions.goToTimeUp();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Questions.getTimeText(questions).setText(questions.secondsLeft + "\"");
        questions.secondsLeft--;
        // The label is set before the decrement, so it reads 0 on the tick that drops the count to
        // -1; only that tick shows "Time Up" and disables the answers.
        if (questions.secondsLeft == -1) {
            Questions.getResultText(questions).setText("Time Up");
            questions.disableAnswerButtons();
        }
    }
}
