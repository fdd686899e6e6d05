/*
 * Plays the lucky-spin screen the way a player would: choose a bet toggle, tap spin, let the wheel
 * run on Robolectric's main looper, then work out the stop value from the wheel's drawn arcs. A
 * win adds to both the database total and the last withdraw balance shown on the label; a miss
 * changes neither. Spins left counts down from 15, and at zero a prefs flag is set and a lock
 * dialog with a countdown shows. open() replaces the controller and screen pair, destroying a
 * finished screen first.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nex3z.togglebuttongroup.button.CircularToggle;
import com.sysalia.gcgiftcard.freegiftcard.Task.LuckySpin;

import app.giftcard.GiftCardDatabaseHelper;
import app.giftcard.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Lucky spin: bet on a value, spin; the wheel's value pays only when it is the one bet on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the wheel's drawn sectors are read from the canvas
public class LuckySpinTest {
    /**
     * Shares the database the screen reads, so rows inserted before open() show up in its label.
     */
    private final GiftCardDatabaseHelper coins = new GiftCardDatabaseHelper(RuntimeEnvironment.getApplication());
    private ActivityController<LuckySpin> controller;
    private LuckySpin screen;

    /** Opens the screen, first taking a finished one down as the host would. */
    private void open() {
        // Only a finishing screen is destroyed; if it is still running, the new one is built
        // beside it.
        if (controller != null && screen.isFinishing()) controller.pause().stop().destroy();
        // The host decodes the screen's sounds (res/raw) as a phone would.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        controller = Robolectric.buildActivity(LuckySpin.class).setup();
        screen = controller.get();
    }

    private static void idle(long ms) {
        // Moves the main looper's clock by ms, running every task that comes due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Reads the toast's view as a TextView, so the screen's toasts must use a single TextView
        // as their view.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Taps the bet button that reads value. */
    private void bet(String value) {
        ViewGroup group = screen.findViewById(R.id.group_choices);
        for (int i = 0; i < group.getChildCount(); i++) {
            CircularToggle choice = (CircularToggle) group.getChildAt(i);
            // There is no break: every child with that text is tapped, and a value with no button
            // taps nothing.
            if (choice.getText().toString().equals(value)) choice.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle(); // the group hears of the tap from a posted task
    }

    /** Where the wheel's first sector starts, as drawn. */
    private float drawnAngle() {
        View wheel = screen.findViewById(R.id.wheel);
        // At least 1 by 1, because a bitmap of zero width or height cannot be made when the wheel
        // has no size.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, wheel.getWidth()), Math.max(1, wheel.getHeight()), Bitmap.Config.ARGB_8888));
        wheel.draw(canvas);
        // The first arc drawn is the first sector, and its start angle is the wheel's current
        // turn.
        return shadowOf(canvas).getDrawnArc(0).startAngle;
    }

    /**
     * Bets 100 and spins; as the wheel all but stops, the player moves the bet onto the value it is
     * stopping on (match) or off it. Returns the value it stops on, read from the wheel as drawn:
     * each step turns it less by the same amount, and the pointer is at the top (270 degrees).
     */
    private int spin(boolean match) {
        bet("100");
        screen.findViewById(R.id.spin_now).performClick();
        idle(4400);
        float before = drawnAngle();
        idle(50);
        float now = drawnAngle();
        // The last 50 ms step is unwrapped, and half of it is added to estimate the stop; before
        // 100 and now 110 give a step of 10 and a stop of 115, while before 355 and now 5 also
        // give a step of 10 and a stop of 10.
        float stop = now + ((now - before + 360) % 360) / 2;
        String[] items = screen.getResources().getStringArray(R.array.dummy);
        // The angle from the first sector to the top pointer, taken into 0 to 360 and divided by
        // the sector width; with 8 items and a stop of 250, (270 - 250) / 45 gives index 0, and
        // the last % items.length folds an exact 360 back to 0.
        String value = items[(int) (((270 - stop) % 360 + 360) % 360 / (360f / items.length)) % items.length];
        // For a miss the bet moves to "70" when the wheel shows "100", and to "100" otherwise, so
        // the bet and the value always differ.
        bet(match ? value : value.equals("100") ? "70" : "100");
        // The last 50 ms let the wheel stop and the result be handled against the bet made just
        // before.
        idle(50);
        return Integer.parseInt(value);
    }

    @Test
    public void aMatchPaysAMissDoesNot() {
        // Only a withdraw row exists, so the label shows 500 while the transaction total stays
        // null.
        coins.insertWithdraw(500); // the balance left after an earlier redeem
        open();
        assertEquals("500", text(R.id.total_spin));
        assertEquals("15", text(R.id.spin_left));

        spin(false);
        assertEquals("Value Is Not Match", toast());
        assertEquals("14", text(R.id.spin_left));
        assertEquals("500", text(R.id.total_spin));
        assertEquals("500", coins.getLastWithdrawAmount());
        assertNull(coins.getTotalAmount());

        int won = spin(true);
        assertEquals("Congrats You Win\t" + won + "\tCoin", toast());
        assertEquals("13", text(R.id.spin_left));
        // A win of won coins raises the label from the withdraw balance of 500 and adds won to the
        // transaction total; a win of 50, for example, shows 550 and a total of 50.
        assertEquals(String.valueOf(500 + won), text(R.id.total_spin));
        assertEquals(String.valueOf(won), coins.getTotalAmount());
    }

    @Test
    public void fifteenSpinsADayThenTheLock() {
        open();
        screen.findViewById(R.id.spin_now).performClick(); // no bet yet: refused, nothing spent
        assertEquals("Please Select Value", toast());
        assertEquals("15", text(R.id.spin_left));
        // Fifteen winning spins take the counter from 14 down to 0.
        for (int left = 14; left >= 0; left--) {
            assertEquals("Congrats You Win\t" + spin(true) + "\tCoin", toast()); // each bet button bets its value
            assertEquals(String.valueOf(left), text(R.id.spin_left));
        }
        // Using up the last spin sets the lucky-spin flag in prefs.
        assertTrue(PrefsHelper.getBooleanPreference(screen, PrefsHelper.luckySpinKey, false));
        bet("100");
        screen.findViewById(R.id.spin_now).performClick();
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(lock.isShowing());
        idle(1000);
        // After one second the countdown to the next day reads 23:59:xx.
        assertTrue(((TextView) lock.findViewById(R.id.txt_timer)).getText().toString().startsWith("23:59:"));
        assertEquals("0", text(R.id.spin_left));
        lock.findViewById(R.id.exit).performClick();
        // Leaving the lock dialog finishes the screen.
        assertTrue(screen.isFinishing());

        open(); // coming back the same day shows the lock straight away
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_timer)).getText().toString().startsWith("23:59:"));
    }
}
