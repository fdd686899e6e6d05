/*
 * Drives the scratch-card screen, checking four things: scraping the cover pays the shown coins
 * into the database; the day's count of ten falls by one per card; the tenth card sets a lock
 * preference whose countdown dialog blocks reopening until a day of looper time has passed; and a
 * card scratched with none left raises a limit alert. Each new card needs open(), because the
 * retry button finishes the screen and starts its successor, which open() builds from that started
 * intent. scratch() fakes ten horizontal strokes over the card view and reads the payout from the
 * card's own text.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nex3z.togglebuttongroup.button.CircularToggle;
import com.sysalia.gcgiftcard.freegiftcard.Task.LuckySpin;
import com.sysalia.gcgiftcard.freegiftcard.Task.Scratch_activity;

import app.giftcard.GiftCardDatabaseHelper;
import app.giftcard.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** Scratch card: wiping off the cover reveals coins that are paid; ten cards a day, then a day's lock. */
@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    /**
     * Reads the same database the screen writes; getTotalAmount gives a string, and null before
     * any payout, which the last test relies on.
     */
    private final GiftCardDatabaseHelper coins = new GiftCardDatabaseHelper(RuntimeEnvironment.getApplication());
    private ActivityController<Scratch_activity> controller;
    private Scratch_activity screen;

    /** Opens the screen (from the intent the last one started, if any), taking a finished one down first. */
    private void open() {
        // Taken before teardown; null on the first open, so the first screen is built with no
        // intent.
        Intent next = screen == null ? null : shadowOf(screen).getNextStartedActivity();
        // The finished screen is taken through its remaining lifecycle before a new instance
        // replaces it.
        if (screen != null && screen.isFinishing()) controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(Scratch_activity.class, next).setup();
        screen = controller.get();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String dialogTimer() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.txt_timer)).getText().toString();
    }

    /** Wipes the card's cover off row by row, as a finger would; returns the coins it shows. */
    private int scratch() {
        // R.id.aa is both the touch surface and, once revealed, a TextView holding the coins won,
        // which is read at the end.
        View card = screen.findViewById(R.id.aa);
        int w = card.getWidth(), h = card.getHeight();
        for (int row = 0; row < 10; row++) {
            // Rows are centred: with h = 200 the strokes run at y = 10, 30, …, 190, so ten of them
            // cover the whole height.
            float y = (row + 0.5f) * h / 10;
            long t = SystemClock.uptimeMillis();
            // Each stroke goes down at the left edge, moves to the right edge 100 ms later, then
            // lifts, all sharing one down time so the view sees one gesture.
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, w, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w, y, 0));
        }
        // parseInt throws if the card did not end up showing a number, which fails the test.
        return Integer.parseInt(text(R.id.aa));
    }

    @Test
    public void aRevealedCardPays() {
        open();
        assertEquals("10", text(R.id.left));
        // An empty total is displayed as "00", not "0".
        assertEquals("00", text(R.id.total_spin));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.retry).getVisibility());
        int won = scratch();
        assertEquals("You win\t" + won + "\tCoin", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals("9", text(R.id.left));
        assertEquals(String.valueOf(won), text(R.id.total_spin));
        assertEquals(String.valueOf(won), coins.getTotalAmount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.retry).getVisibility());
        screen.findViewById(R.id.retry).performClick(); // the next card
        // Retry finishes this screen rather than resetting it in place, so open() must follow.
        assertTrue(screen.isFinishing());
        open();
        // The count and total survive into the new instance, so they are stored outside the
        // activity.
        assertEquals("9", text(R.id.left));
        assertEquals(String.valueOf(won), text(R.id.total_spin));
    }

    @Test
    public void tenADayThenTheDaysLockOnScratchCardAloneUntilItsCountdownEnds() {
        int paid = 0;
        // The counter runs 9 down to 0 because each reveal lowers the displayed count before the
        // retry tap.
        for (int left = 9; left >= 0; left--) {
            open();
            paid += scratch();
            assertEquals(String.valueOf(left), text(R.id.left));
            screen.findViewById(R.id.retry).performClick();
        }
        assertEquals(String.valueOf(paid), coins.getTotalAmount());
        // The last card's tap locks Scratch Card: no next card, the screen closes.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
        // The lock is the shared boolean scratchCardKey, which a later open() reads to decide on
        // the countdown dialog.
        assertTrue(PrefsHelper.getBooleanPreference(screen, PrefsHelper.scratchCardKey, false));

        // Lucky Spin stays playable: no lock, and a spin is spent.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // A separate task screen built fresh; the null latest dialog shows it opened with no lock
        // of its own.
        LuckySpin spin = Robolectric.buildActivity(LuckySpin.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        ((CircularToggle) ((ViewGroup) spin.findViewById(R.id.group_choices)).getChildAt(0)).performClick();
        // The toggle's choice is handled through a posted message, so the looper is drained before
        // the spin tap.
        shadowOf(Looper.getMainLooper()).idle();
        spin.findViewById(R.id.spin_now).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        // A spin was spent, so the count read 15 before it.
        assertEquals("14", ((TextView) spin.findViewById(R.id.spin_left)).getText().toString());

        // Reopening Scratch Card shows its countdown.
        open();
        // The lock was just set, so less than a minute of its 24-hour countdown has run.
        assertTrue(dialogTimer().startsWith("23:59:"));
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(screen.isFinishing());

        // The next morning the day's ten are back, but the lock holds until its countdown ends.
        // The day's count follows the phone's date, which the looper's clock does not move: the
        // stored day is made yesterday's.
        String yesterday = new SimpleDateFormat("dd-MM-yyyy").format(new Date(System.currentTimeMillis() - 86400000L));
        // commit writes synchronously, so the stored day is already yesterday when open() compares
        // it with today's date and resets the count.
        screen.getSharedPreferences("mypref2", 0).edit().putString("date", yesterday).commit();
        open();
        // The daily reset and the lock are separate: the count is back at ten while the countdown
        // dialog still shows.
        assertEquals("10", text(R.id.left));
        assertTrue(dialogTimer().startsWith("23:59:"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        // One hour of looper time moves the timer from 23:59 to 22:59, so the countdown runs on
        // the main looper's clock.
        assertTrue(dialogTimer().startsWith("22:59:"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(23));
        // Another 23 hours make 24 in all; the finished countdown clears scratchCardKey.
        assertFalse(PrefsHelper.getBooleanPreference(screen, PrefsHelper.scratchCardKey, false));
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        open();
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the one just closed: none new
        int before = Integer.parseInt(coins.getTotalAmount()); // the lucky spin may have paid too
        // Java evaluates before + scratch() left to right, so before is read first and the check
        // is that exactly the new card's coins were added.
        assertEquals(String.valueOf(before + scratch()), coins.getTotalAmount());
    }

    @Test
    public void aCardRevealedWithNoneLeftTodayShowsTheLimitAlertWhoseOkCloses() {
        // Today's date in the screen's dd-MM-yyyy form: the stored day is current, so the zero
        // count is not reset to ten.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref2", 0).edit().putString("date", today).putInt("left", 0).commit();
        open();
        // May be null; assertNotSame then proves the alert is a new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        scratch();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(before, alert);
        assertTrue(alert.isShowing());
        assertEquals("Today Your Scratch Limit Is Over , Better Luck Tomorrow.", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The OK answer is delivered through a posted message, so the looper runs before the
        // finish check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // Still null: no payout row was ever written.
        assertNull(coins.getTotalAmount());
    }
}
