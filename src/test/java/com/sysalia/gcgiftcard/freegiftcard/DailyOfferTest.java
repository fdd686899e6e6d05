/*
 * Opens the daily bonus screen again and again under Robolectric, taps the gift it offers and
 * checks the coins written through GiftCardDatabaseHelper, the day counters kept in the "Daily"
 * shared preferences, and the lock and no-internet dialogs. Time moves only through idle(), which
 * advances the main looper's clock; since the screens read their current time from that clock, a
 * 24-hour lock passes at once. Each open is a full setup of a new activity, and screens are taken
 * down through pause, stop and destroy before the next open.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sysalia.gcgiftcard.freegiftcard.Task.DailyOffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.giftcard.GiftCardDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
// The screens' System.currentTimeMillis() then reads Robolectric's clock, so a day passes with idleFor.
@Config(instrumentedPackages = "com.sysalia.gcgiftcard.freegiftcard.Task")
public class DailyOfferTest {
    private final Application app = RuntimeEnvironment.getApplication();

    static void idle(long seconds) {
        // Runs every main-looper task that falls due within the given seconds; idle(0) runs only
        // what is already due, such as the toast posted by a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Text of the latest toast, typed (a TextView as its view) or plain. */
    static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        // A toast with a TextView as its custom view keeps its words in that view rather than in
        // its plain text, so both kinds are read.
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private int day(String key) {
        // Days are stored as ints under keys "a1" to "a9"; an absent key reads 0.
        return app.getSharedPreferences("Daily", Context.MODE_PRIVATE).getInt(key, 0);
    }

    @Test
    public void claimingTheDaysGiftPaysItsCoinsAndLocksTheTrack() {
        ActivityController<DailyOffer> first = Robolectric.buildActivity(DailyOffer.class).setup();
        DailyOffer offer = first.get();
        // An empty balance shows as "00", and on the first day only gift 1 is on offer.
        assertEquals("00", text(offer, R.id.total_spin));
        assertEquals(View.GONE, offer.findViewById(R.id.gift2).getVisibility());
        offer.findViewById(R.id.gift1).performClick();
        idle(0);
        assertEquals("Collected 80 Coin", toast());
        assertEquals("80", new GiftCardDatabaseHelper(app).getTotalAmount());
        // Claiming gift 1 records day 1 under "a1" and closes the screen.
        assertEquals(1, day("a1"));
        assertTrue(offer.isFinishing());
        first.pause().stop().destroy();

        // Reopened the same day: the lock dialog counts down and no gift is open.
        DailyOffer locked = Robolectric.buildActivity(DailyOffer.class).setup().get();
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(lock.isShowing());
        idle(1);
        // One second into the 24-hour lock the countdown reads 23:59:5 followed by a digit.
        assertTrue(((TextView) lock.findViewById(R.id.txt_timer)).getText().toString().startsWith("23:59:5"));
        assertEquals(View.GONE, locked.findViewById(R.id.gift1).getVisibility());
        assertEquals(View.GONE, locked.findViewById(R.id.gift2).getVisibility());
        lock.findViewById(R.id.exit).performClick();
        assertTrue(locked.isFinishing());
    }

    @Test
    public void eachDayAfterTheLockOpensTheNextGiftAndDayNineRestartsTheTrack() {
        int[] gifts = {R.id.gift1, R.id.gift2, R.id.gift3, R.id.gift4, R.id.gift5, R.id.gift6, R.id.gift7, R.id.gift8, R.id.gift9};
        int total = 0;
        for (int day = 1; day <= 9; day++) {
            ActivityController<DailyOffer> open = Robolectric.buildActivity(DailyOffer.class).setup();
            // By the time this screen is up, the latest toast names the day claimed before.
            if (day > 1) assertEquals("Day " + (day - 1), ShadowToast.getTextOfLatestToast());
            for (int g = 0; g < 9; g++) {
                assertEquals("gift" + (g + 1) + " on day " + day, g + 1 == day ? View.VISIBLE : View.GONE,
                        open.get().findViewById(gifts[g]).getVisibility());
            }
            open.get().findViewById(gifts[day - 1]).performClick();
            idle(0);
            // Gift n pays 70 + 10n coins: 80 on day 1 up to 160 on day 9, 1080 over the nine days.
            int coins = 70 + 10 * day;
            total += coins;
            assertEquals("Collected " + coins + " Coin", toast());
            assertEquals(String.valueOf(total), new GiftCardDatabaseHelper(app).getTotalAmount());
            open.pause().stop().destroy();
            // A day later the first open ends the lock (and closes).
            idle(24 * 3600 + 1);
            Robolectric.buildActivity(DailyOffer.class).setup().pause().stop().destroy();
        }
        // After the ninth day's lock ends the latest toast reads "Done 9", "a9" is back at 0 and
        // the next open offers gift 1 again.
        assertEquals("Done 9", ShadowToast.getTextOfLatestToast());
        assertEquals(0, day("a9"));
        DailyOffer restarted = Robolectric.buildActivity(DailyOffer.class).setup().get();
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.gift1).getVisibility());
        assertEquals(View.GONE, restarted.findViewById(R.id.gift2).getVisibility());
    }

    @Test
    public void noInternetDialogRetriesUntilTheNetworkIsBack() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the screen opens its no-internet dialog; the original network
        // info is kept so it can be put back.
        shadowOf(cm).setActiveNetworkInfo(null);
        DailyOffer offer = Robolectric.buildActivity(DailyOffer.class).setup().get();
        Dialog noInternet = ShadowDialog.getLatestDialog();
        assertTrue(noInternet.isShowing());
        View retry = noInternet.findViewById(R.id.retrye);

        retry.performClick();
        assertEquals("Check Your Internet Connection", toast());
        // Retry while still offline only shows the toast: it starts nothing and keeps the screen.
        assertNull(shadowOf(offer).getNextStartedActivity());
        assertFalse(offer.isFinishing());

        shadowOf(cm).setActiveNetworkInfo(network);
        retry.performClick();
        // Once the network is back, retry starts a new DailyOffer and finishes this one.
        assertEquals(DailyOffer.class.getName(), shadowOf(offer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(offer.isFinishing());
    }
}
