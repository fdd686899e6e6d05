/*
 * Walks the quiz across its screens: Quiz, with its Play button, picture slider and wait dialog,
 * leads to Questions, which leads to GameWon, PlayAgain or Time_Up. next() stands in for the host:
 * it checks that the screen finished, takes the intent that screen started, destroys it and builds
 * the target from that intent. Right answers are found by looking up the shown question in
 * QuizDatabaseHelper.QUESTIONS, where column 0 is the question and column 5 the answer. Coins go
 * to GiftCardDatabaseHelper, and the two-hour wait is the PrefsHelper quiz timer flag.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalia.gcgiftcard.freegiftcard.Quiz.GameWon;
import com.sysalia.gcgiftcard.freegiftcard.Quiz.PlayAgain;
import com.sysalia.gcgiftcard.freegiftcard.Quiz.Questions;
import com.sysalia.gcgiftcard.freegiftcard.Quiz.Quiz;
import com.sysalia.gcgiftcard.freegiftcard.Quiz.Time_Up;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.giftcard.GiftCardDatabaseHelper;
import app.giftcard.PrefsHelper;
import app.giftcard.core.store.quiz.QuizDatabaseHelper;

/** Quiz: start, right answers pay 50, wrong answers use the chances, time up, play again, the won screen, the 2-hour wait. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * The buttons in screen order; option() counts wrong answers in this order.
     */
    private static final int[] OPTIONS = {R.id.buttonA, R.id.buttonB, R.id.buttonC, R.id.buttonD};

    private static void idle(Duration d) {
        // Moves the main looper's clock by d, so timers and delayed posts run in order as they
        // come due.
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    @Before
    public void animationsOff() {
        // The phone's animator duration scale is off, so idling does not run the answer ring's 20 s at once.
        android.animation.ValueAnimator.setDurationScale(0f);
    }

    private static <T extends Activity> ActivityController<T> show(Class<T> screen, Intent intent) {
        // With a null intent Robolectric builds a default one for the class.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The screen `from` opened, set up; `from` has finished, so the host ends it. */
    private static <T extends Activity> ActivityController<T> next(ActivityController<?> from, Class<T> screen) {
        assertTrue(from.get().isFinishing());
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The finished screen is destroyed before the next is built, so only one quiz screen stays
        // alive.
        from.pause().stop().destroy();
        return show(screen, intent);
    }

    /** Opens the quiz screen and taps Play. */
    private static ActivityController<Questions> play() {
        ActivityController<Quiz> quiz = show(Quiz.class, null);
        quiz.get().findViewById(R.id.playGame).performClick();
        return next(quiz, Questions.class);
    }

    /** The shown option that is right (wrong == 0) or the wrong-th wrong one, looked up by the shown question. */
    private static Button option(Activity q, int wrong) {
        String shown = text(q, R.id.triviaQuestion), answer = null;
        // If the shown question is not in the table, answer stays null and no button counts as
        // right.
        for (String[] row : QuizDatabaseHelper.QUESTIONS) if (row[0].equals(shown)) answer = row[5];
        for (int id : OPTIONS) {
            Button b = q.findViewById(id);
            // wrong == 0 returns the right button; otherwise each wrong button counts wrong down
            // and the one that reaches 0 is returned; with A right and wrong = 2, B takes it to 1
            // and C is returned. The wrong > 0 check keeps a search for the right button from
            // counting.
            if (b.getText().toString().equals(answer) ? wrong == 0 : wrong > 0 && --wrong == 0) return b;
        }
        throw new AssertionError("no option for " + shown);
    }

    private static String text(Object screen, int id) {
        // Activity and Dialog share no type with findViewById, so each is cast in turn.
        View v = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((Dialog) screen).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    @Test
    public void rightAnswersPayFiftyEachAndTheLastReachesTheWonScreen() {
        assertEquals("00", text(show(Quiz.class, null).get(), R.id.total_spin));
        ActivityController<Questions> c = play();
        Questions q = c.get();
        assertEquals("00", text(q, R.id.total_spin));
        // Runs for every question but the last, one per table row; question n brings the total to
        // 50 * n, and the last is answered after the loop and ends on GameWon.
        for (int n = 1; n < QuizDatabaseHelper.QUESTIONS.length; n++) {
            String question = text(q, R.id.triviaQuestion);
            option(q, 0).performClick();
            assertFalse("answers locked while the dialog is up", q.findViewById(R.id.buttonA).isEnabled());
            Dialog correct = ShadowDialog.getLatestDialog();
            assertEquals("Correct!", text(correct, R.id.correctText));
            correct.findViewById(R.id.dialogNext).performClick();
            assertFalse(correct.isShowing());
            assertEquals(String.valueOf(50 * n), text(q, R.id.total_spin));
            assertEquals(String.valueOf(50 * n), new GiftCardDatabaseHelper(q).getTotalAmount());
            assertNotEquals(question, text(q, R.id.triviaQuestion));
            assertTrue(q.findViewById(R.id.buttonA).isEnabled());
        }
        option(q, 0).performClick();
        next(c, GameWon.class);
    }

    @Test
    public void aRightAnswerAfterARedeemRaisesTheBalanceLeftAfterIt() {
        GiftCardDatabaseHelper db = new GiftCardDatabaseHelper(RuntimeEnvironment.getApplication());
        // With a total of 1000 and a withdraw balance of 200, a right answer shows 250 and records
        // 250 as the withdraw balance, and the total becomes 1050.
        db.insertTransaction("Spin", 1000);
        db.insertWithdraw(200); // an earlier redeem left 200
        Questions q = play().get();
        assertEquals("200", text(q, R.id.total_spin));
        option(q, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogNext).performClick();
        assertEquals("250", text(q, R.id.total_spin));
        assertEquals("250", db.getLastWithdrawAmount());
        assertEquals("1050", db.getTotalAmount());
    }

    @Test
    public void wrongAnswersUseThreeChancesThenPlayAgainLeadsBackToTheQuiz() {
        ActivityController<Questions> c = play();
        Questions q = c.get();
        String question = text(q, R.id.triviaQuestion);
        for (int chances = 3; chances >= 1; chances--) {
            // 4 - chances gives 1, 2, then 3, so each chance taps a different wrong button that
            // turns red.
            Button wrong = option(q, 4 - chances);
            wrong.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Wrong Answer", shadowOf(dialog).getTitle().toString());
            assertEquals(chances + " Chance Remaining", shadowOf(dialog).getMessage().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The dialog's dismissal is posted, so the looper runs before it is checked.
            idle(Duration.ofMillis(100));
            assertFalse(dialog.isShowing());
            assertEquals(q.getColor(R.color.red), ((ColorDrawable) wrong.getBackground()).getColor());
            assertEquals(question, text(q, R.id.triviaQuestion));
        }
        // Wrong answers pay nothing and do not leave the question.
        assertNull(new GiftCardDatabaseHelper(q).getTotalAmount());
        assertNull(shadowOf(q).getNextStartedActivity());
        // A fourth wrong answer, once the three chances are used, leads to PlayAgain.
        option(q, 1).performClick();
        ActivityController<PlayAgain> again = next(c, PlayAgain.class);
        again.get().findViewById(R.id.playAgainButton).performClick();
        next(again, Quiz.class);
    }

    @Test
    public void timeIsUpAfterTwentySecondsAndPlayAgainStartsNewQuestions() {
        ActivityController<Questions> c = play();
        idle(Duration.ofSeconds(5));
        // Five seconds into a 20 second count the timer reads 15".
        assertEquals("15\"", text(c.get(), R.id.timeText));
        idle(Duration.ofSeconds(15));
        assertEquals("Time Up", text(c.get(), R.id.resultText));
        assertFalse(c.get().findViewById(R.id.buttonD).isEnabled());
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        // The move to Time_Up comes two seconds after the time-up text.
        idle(Duration.ofSeconds(2));
        ActivityController<Time_Up> up = next(c, Time_Up.class);
        up.get().findViewById(R.id.playAgainButton).performClick();
        // Play again from Time_Up opens Questions directly.
        next(up, Questions.class);
    }

    @Test
    public void playingStartsATwoHourWaitThatBlocksPlayUntilItRunsOut() {
        Application app = RuntimeEnvironment.getApplication();
        play();
        // Starting a game sets the wait flag.
        assertTrue(PrefsHelper.getBooleanPreference(app, PrefsHelper.quizTimerKey, false));
        // Back on the quiz screen: the wait dialog counts down from two hours; Play shows it again.
        ActivityController<Quiz> quiz = show(Quiz.class, null);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // The last digit allows for the seconds that pass while the screens are set up.
        assertTrue(text(wait, R.id.txt_timer).matches("01:59:5\\d"));
        quiz.get().findViewById(R.id.playGame).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Each tap on Play builds a new wait dialog instead of showing the first again.
        assertNotSame(wait, again);
        assertTrue(again.isShowing());
        // While waiting, Play starts no screen.
        assertNull(shadowOf(quiz.get()).getNextStartedActivity());
        again.findViewById(R.id.exit).performClick();
        quiz.pause().stop().destroy();
        // A screen left open while the wait runs: still waiting after 1 h 59 min, free after 2 h.
        quiz = show(Quiz.class, null);
        wait = ShadowDialog.getLatestDialog();
        idle(Duration.ofMinutes(119));
        // After 119 of the 120 minutes, under a minute or two is left and the flag is still set.
        assertTrue(text(wait, R.id.txt_timer).matches("00:0[01]:\\d\\d"));
        assertTrue(PrefsHelper.getBooleanPreference(app, PrefsHelper.quizTimerKey, false));
        idle(Duration.ofMinutes(1));
        // The full two hours clear the flag.
        assertFalse(PrefsHelper.getBooleanPreference(app, PrefsHelper.quizTimerKey, false));
        wait.findViewById(R.id.exit).performClick();
        assertTrue(quiz.get().isFinishing());
        quiz.pause().stop().destroy();
        // Once the wait is over, Play leads to Questions again.
        play();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSliderMovesToTheNextPictureEveryTwoSeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Quiz quiz = show(Quiz.class, null).get();
        ImageView page = quiz.findViewById(R.id.imageSlider).findViewById(R.id.iv_auto_image_slider);
        int[] pictures = {R.drawable.quiz_time1, R.drawable.quiz_time2, R.drawable.quiz_time3};
        for (int i = 0; i < pictures.length; i++) {
            // The top-left pixel of each picture, decoded here, is the mark each slide is checked
            // against.
            int expected = BitmapFactory.decodeResource(app.getResources(), pictures[i]).getPixel(0, 0), shown = 0;
            // Glide decodes on its own threads and posts the picture back to the main thread.
            for (int wait = 0; wait < 100 && shown != expected; wait++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                shown = page.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) page.getDrawable()).getBitmap().getPixel(0, 0) : 0;
            }
            // Hex colours make a mismatch readable.
            assertEquals("picture " + (i + 1), Integer.toHexString(expected), Integer.toHexString(shown));
            // Two seconds of looper time move the slider to the next picture.
            idle(Duration.ofSeconds(2));
        }
    }

    @Test
    public void questionsOpenedOfflineGoToTheBackgroundAndBack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the device appear offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<Questions> c = show(Questions.class, null);
        Dialog noInternet = ShadowDialog.getLatestDialog();
        // Going to the background and back leaves the no-internet dialog up with its retry button.
        c.pause().stop().restart().start().resume();
        assertTrue(noInternet.isShowing());
        assertNotNull(noInternet.findViewById(R.id.retrye));
    }
}
