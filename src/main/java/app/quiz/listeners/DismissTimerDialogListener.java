/*
 * Close button of the countdown dialog built by StartQuizListener. It reaches that dialog through
 * the owner's quiz, dismisses it and then finishes the Quiz activity.
 */
package app.quiz.listeners;

import android.view.View;

public class DismissTimerDialogListener implements View.OnClickListener {
    public final StartQuizListener owner;

    public DismissTimerDialogListener(StartQuizListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.quiz.waitDialog.dismiss();
        this.owner.quiz.finish();
    }
}
