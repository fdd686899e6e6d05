/*
 * Checks the invite-friends screen: tapping the share card starts a chooser around a plain-text
 * send intent that carries the app's store link, and only the first share of a day pays 100 coins.
 * Coins go through GiftCardDatabaseHelper into the app database, which lasts across every screen
 * built in one test, so the total climbs from 100 to 200. Time moves with DailyOfferTest's idle
 * helper, whose argument is in seconds, so a day is 24 * 3600.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import static com.sysalia.gcgiftcard.freegiftcard.DailyOfferTest.idle;
import static com.sysalia.gcgiftcard.freegiftcard.DailyOfferTest.text;
import static com.sysalia.gcgiftcard.freegiftcard.DailyOfferTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.sysalia.gcgiftcard.freegiftcard.Task.InviteFriends;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.giftcard.GiftCardDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
// The screen's System.currentTimeMillis() then reads Robolectric's clock, so a day passes with idleFor.
@Config(instrumentedPackages = "com.sysalia.gcgiftcard.freegiftcard.Task")
public class InviteFriendsTest {
    /**
     * The test's application, so each GiftCardDatabaseHelper built here reads the same database
     * the screens write to.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps the share card and checks that the share sheet opened with the app's store link. */
    private static void share(InviteFriends screen) {
        screen.findViewById(R.id.share).performClick();
        // Runs the click's posted work without moving the clock, so the chooser is recorded before
        // it is read.
        idle(0);
        // getNextStartedActivity removes the intent it returns, so the null check after the last
        // share proves nothing else was started.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser only wraps the real send intent, which it carries in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // A substring check, so any wording around the store link still passes.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + screen.getPackageName()));
    }

    @Test
    public void sharingOpensTheShareSheetAndPays100OnceADay() {
        ActivityController<InviteFriends> controller = Robolectric.buildActivity(InviteFriends.class).setup();
        InviteFriends screen = controller.get();
        assertEquals("00", text(screen, R.id.total_spin));
        share(screen);
        // One second on the clock lets the payout run before the toast and the balances are read.
        idle(1);
        assertEquals("You get 100 Coin", toast());
        assertEquals("100", new GiftCardDatabaseHelper(app).getTotalAmount());
        assertEquals("100", text(screen, R.id.total_spin));

        // A second share the same day pays nothing.
        screen.findViewById(R.id.share).performClick();
        idle(1);
        assertEquals("Sorry You Collected Today Coin Better Luck Tomorrow", toast());
        assertEquals("100", new GiftCardDatabaseHelper(app).getTotalAmount());
        // The first screen is taken down so the next build is a new opening on the same day.
        controller.pause().stop().destroy();

        // Opened again that day: the countdown to tomorrow shows at once.
        Robolectric.buildActivity(InviteFriends.class).setup();
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(lock.isShowing());
        lock.findViewById(R.id.exit).performClick();

        // A day later (the first open ends the wait) sharing pays again.
        idle(24 * 3600 + 1);
        // Opened and closed once without sharing, before the screen that shares is built.
        Robolectric.buildActivity(InviteFriends.class).setup().pause().stop().destroy();
        InviteFriends next = Robolectric.buildActivity(InviteFriends.class).setup().get();
        share(next);
        idle(1);
        assertEquals("200", new GiftCardDatabaseHelper(app).getTotalAmount());
        // share() already took the chooser, so a null here means the payout started no other
        // screen.
        assertNull(shadowOf(next).getNextStartedActivity());
    }
}
