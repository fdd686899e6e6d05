/*
 * Exercises the spin screen's wheel. Each of the ten daily spins pays a value from the
 * R.array.dummy labels. Five more spins are earned one at a time through the more-spin button,
 * after which a lock preference and a 24-hour countdown dialog stop spinning until the spins
 * refill to ten. The idle, text and toast helpers come from DailyOfferTest. spin() clears toasts
 * before tapping, so a missing toast means nothing was paid, and it adds each payout to paid,
 * which the tests compare with the database total.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import static com.sysalia.gcgiftcard.freegiftcard.DailyOfferTest.idle;
import static com.sysalia.gcgiftcard.freegiftcard.DailyOfferTest.text;
import static com.sysalia.gcgiftcard.freegiftcard.DailyOfferTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.sysalia.gcgiftcard.freegiftcard.Task.SpinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.giftcard.GiftCardDatabaseHelper;
import app.giftcard.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
// The screen's System.currentTimeMillis() then reads Robolectric's clock, so a day passes with idleFor.
@Config(instrumentedPackages = "com.sysalia.gcgiftcard.freegiftcard.Task")
public class SpinTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Running sum of every payout spin() saw, across all screen instances in one test.
     */
    private int paid;

    /** Taps "spin now", lets the wheel stop and returns the coins it paid (0 if none). */
    private int spin(SpinActivity screen) {
        // Cleared first so an earlier spin's toast is not mistaken for this one's.
        ShadowToast.reset();
        screen.findViewById(R.id.spin_now).performClick();
        // Six seconds let the wheel stop and the result toast appear.
        idle(6);
        if (ShadowToast.getLatestToast() == null) return 0;
        // Strips every non-digit, so a toast reading "You win 50 Coin" gives 50.
        String won = toast().replaceAll("\\D", "");
        paid += Integer.parseInt(won);
        return Integer.parseInt(won);
    }

    @Before
    public void soundsPlay() {
        // MediaInfo(500, 0) is a 500 ms sound with no preparation delay, so the wheel's sounds can
        // be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private String total() {
        return new GiftCardDatabaseHelper(app).getTotalAmount();
    }

    @Test
    public void aSpinSpendsOneOfTheDaysSpinsAndPaysWhereItLands() {
        SpinActivity screen = Robolectric.buildActivity(SpinActivity.class).setup().get();
        // One second for the screen's posted setup before the counts are read.
        idle(1);
        assertEquals("10", text(screen, R.id.spin_left));
        assertEquals("00", text(screen, R.id.total_spin));
        assertEquals(View.GONE, screen.findViewById(R.id.more_spin).getVisibility());

        int won = spin(screen);
        assertEquals("9", text(screen, R.id.spin_left));
        // The count is persisted under "LeftSpin"/"left"; the -1 default would show it was never
        // written.
        assertEquals(9, app.getSharedPreferences("LeftSpin", Context.MODE_PRIVATE).getInt("left", -1));
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.dummy)).contains(String.valueOf(won)));
        assertEquals(String.valueOf(won), total());
        assertEquals(String.valueOf(won), text(screen, R.id.total_spin));
    }

    @Test
    public void spentSpinsComeBackByAdsFiveTimesThenTheDayLocksUntilTheSpinsRefill() {
        ActivityController<SpinActivity> controller = Robolectric.buildActivity(SpinActivity.class).setup();
        SpinActivity screen = controller.get();
        // All ten daily spins must pay something.
        for (int i = 0; i < 10; i++) assertTrue(spin(screen) > 0);
        View more = screen.findViewById(R.id.more_spin);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals(0, spin(screen)); // none left: the wheel does not turn
        assertEquals("0", text(screen, R.id.spin_left));

        // Each extra spin is earned separately, five times, before the lock.
        for (int ad = 1; ad <= 5; ad++) {
            // The lock flag is still false before each earned spin, including the fifth.
            assertFalse(PrefsHelper.getBooleanPreference(app, PrefsHelper.spinerCountKey, false));
            more.performClick();
            // The button grants one spin through a posted message and hides itself until that spin
            // is spent.
            idle(0);
            assertEquals("1", text(screen, R.id.spin_left));
            assertEquals(View.GONE, more.getVisibility());
            assertTrue(spin(screen) > 0);
        }
        // paid now covers ten daily spins plus five extra ones.
        assertEquals(String.valueOf(paid), total());
        // The fifth extra spin locks the day: the countdown dialog, and "spin now" only shows it again.
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(lock.isShowing());
        assertTrue(PrefsHelper.getBooleanPreference(app, PrefsHelper.spinerCountKey, false));
        idle(1);
        // One second after locking, the timer reads 23:59:5x.
        assertTrue(((TextView) lock.findViewById(R.id.txt_timer)).getText().toString().startsWith("23:59:5"));
        lock.findViewById(R.id.exit).performClick();
        assertTrue(screen.isFinishing());
        // Torn down so the next build is a fresh instance that reads only stored state.
        controller.pause().stop().destroy();

        // Opened again while locked: the countdown shows at once; back leaves it, spinning is still refused.
        ActivityController<SpinActivity> again = Robolectric.buildActivity(SpinActivity.class).setup();
        Dialog entry = ShadowDialog.getLatestDialog();
        assertTrue(entry.isShowing());
        // Back closes the dialog but leaves the screen; a locked spin then turns nothing and
        // raises a new countdown dialog.
        entry.onBackPressed();
        assertEquals(0, spin(again.get()));
        assertNotSame(entry, ShadowDialog.getLatestDialog());

        // The screen waits in the background past the day: back, it offers ten spins and they spin.
        again.pause().stop();
        // A full day on the instrumented clock while the screen is stopped.
        idle(24 * 3600);
        // Restarting runs the start and resume callbacks, which notice the ended countdown, clear
        // the flag and refill the spins.
        again.restart();
        assertFalse(PrefsHelper.getBooleanPreference(app, PrefsHelper.spinerCountKey, false));
        assertEquals("10", text(again.get(), R.id.spin_left));
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(spin(again.get()) > 0);
        assertEquals("9", text(again.get(), R.id.spin_left));
        // No dialog is raised by this spin: the latest one is unchanged.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(String.valueOf(paid), total());
    }

    @Test
    public void openedOfflineAfterTheSavedCountdownRanOutTheSpinsRefill() {
        // A stored millisLeft1 of 0 is a saved countdown with nothing left.
        app.getSharedPreferences("prefs4", Context.MODE_PRIVATE).edit().putLong("millisLeft1", 0).commit();
        // A null active network puts the screen offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SpinActivity screen = Robolectric.buildActivity(SpinActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the no-internet dialog
        // The refill happens even without a network.
        assertEquals("10", text(screen, R.id.spin_left));
        assertEquals(10, app.getSharedPreferences("LeftSpin", Context.MODE_PRIVATE).getInt("left", -1));
    }
}
