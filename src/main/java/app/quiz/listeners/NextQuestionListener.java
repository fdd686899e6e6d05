/*
 * After the result dialog, moves the Questions screen on to its next question, credits 50 to the
 * score store and refreshes the shown total. The question index, the current question, the answer
 * buttons and the score store are all state shared on the Questions instance.
 */
package app.quiz.listeners;

import android.app.Dialog;
import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Quiz.Questions;

public class NextQuestionListener implements View.OnClickListener {
    public final Questions questions;
    public final Dialog dialog;

    public NextQuestionListener(Questions questions, Dialog dialog) {
        this.questions = questions;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        questions.questionIndex++;
        // questionIndex must still be inside questionList after the increment, or get throws
        // IndexOutOfBoundsException.
        questions.currentQuestion = questions.questionList.get(questions.questionIndex);
        questions.loadQuestion();
        questions.resetButtonBackgrounds();
        questions.enableAnswerButtons();
        questions.scoreStore.insertTransaction("Quiz", 50);
        String totalAmount = questions.scoreStore.getTotalAmount();
        try {
            // Example: a last withdraw amount of "150" becomes 200 and is inserted as a new
            // withdraw. A null or non-numeric value makes parseInt throw, so no withdraw is
            // inserted.
            int withdrawAmount = Integer.parseInt(questions.scoreStore.getLastWithdrawAmount());
            withdrawAmount = withdrawAmount + 50;
            questions.scoreStore.insertWithdraw(withdrawAmount);
        } catch (Exception e) {
        }

        String lastWithdrawAmount = questions.scoreStore.getLastWithdrawAmount();

        // Prefer the last withdraw amount, fall back to the total amount, then to "00"
        if (lastWithdrawAmount == null) {
            if (totalAmount == null) {
                Questions.getTotalSpinText(questions).setText("00");
            } else {
                Questions.getTotalSpinText(questions).setText(totalAmount);
            }
        } else {
            Questions.getTotalSpinText(questions).setText(lastWithdrawAmount);
        }
    }
}
