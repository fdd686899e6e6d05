/*
 * Robolectric tests for the LuckyVideo and SpecialVideo reward screens nested in Task. A tap on
 * the video tile loads an ad through the StartApp stub, whose answer is posted to the main looper
 * rather than called at once, so every tap is followed by idle before coins are checked. A paid ad
 * is recorded through GiftCardDatabaseHelper and shown in total_spin, and the screen then locks
 * behind a countdown dialog that a new instance shows at once within the hour.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import static com.sysalia.gcgiftcard.freegiftcard.DailyOfferTest.idle;
import static com.sysalia.gcgiftcard.freegiftcard.DailyOfferTest.text;
import static com.sysalia.gcgiftcard.freegiftcard.DailyOfferTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.sysalia.gcgiftcard.freegiftcard.Task.LuckyVideo;
import com.sysalia.gcgiftcard.freegiftcard.Task.SpecialVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.giftcard.GiftCardDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shares the activities' application, so both the tests' inserts and the screens' credits go
     * through the same database.
     */
    private final GiftCardDatabaseHelper db = new GiftCardDatabaseHelper(app);

    /**
     * Fails the test unless a dialog was shown and is still up, then returns it.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    private static String timer(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txt_timer)).getText().toString();
    }

    @Test
    public void luckyVideoPays100ThenLocksForAnHour() {
        ActivityController<LuckyVideo> controller = Robolectric.buildActivity(LuckyVideo.class).setup();
        LuckyVideo screen = controller.get();
        // A balance with nothing credited is shown as "00", not "0".
        assertEquals("00", text(screen, R.id.total_spin));
        screen.findViewById(R.id.lvideo).performClick();
        // The 100 coins arrive only after the looper runs the posted onReceiveAd.
        idle(2);
        assertEquals("You get 100 Coin", toast());
        assertEquals("100", db.getTotalAmount());
        assertEquals("100", text(screen, R.id.total_spin));

        screen.findViewById(R.id.lvideo).performClick();
        // A second tap within the hour pays nothing and brings up the lock; a "00:59:5" prefix
        // means 59 minutes and 50 to 59 seconds remain after the seconds idled.
        idle(3);
        assertEquals("100", db.getTotalAmount());
        assertTrue(timer(shownDialog()).startsWith("00:59:5"));
        shownDialog().findViewById(R.id.exit).performClick();
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();

        // Opened again within the hour: the countdown dialog comes up at once.
        Robolectric.buildActivity(LuckyVideo.class).setup();
        assertTrue(timer(shownDialog()).startsWith("00:59:5"));
    }

    @Test
    public void luckyVideoPaysAgainAfterTheHourOnTopOfTheLastBalance() {
        db.insertWithdraw(300); // a balance left by an earlier redeem
        LuckyVideo screen = Robolectric.buildActivity(LuckyVideo.class).setup().get();
        assertEquals("300", text(screen, R.id.total_spin));
        screen.findViewById(R.id.lvideo).performClick();
        idle(2);
        // 300 + 100 = 400: the reward is added to the last withdraw amount, and total_spin shows
        // that figure.
        assertEquals("400", db.getLastWithdrawAmount());
        assertEquals("400", text(screen, R.id.total_spin));

        idle(3600);
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.lvideo).performClick();
        idle(2);
        // Once the hour has passed, the tap pays again and no new dialog appears; the latest
        // dialog, if any, is the same object as before.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals("500", text(screen, R.id.total_spin));
        // The screen shows 300 + 100 + 100 = 500, while getTotalAmount sums only the two rewarded
        // transactions, 100 + 100 = 200.
        assertEquals("200", db.getTotalAmount());
    }

    @Test
    public void specialVideoPays80AnAdThenLocksForAnHour() {
        ActivityController<SpecialVideo> controller = Robolectric.buildActivity(SpecialVideo.class).setup();
        SpecialVideo screen = controller.get();
        screen.findViewById(R.id.svideo).performClick();
        idle(2);
        // Each ad pays 80; this toast spells "Get" with a capital G, unlike LuckyVideo's.
        assertEquals("You Get 80 Coin", toast());
        assertEquals("80", db.getTotalAmount());
        assertEquals("80", text(screen, R.id.total_spin));

        // The second tap loads the last two ads of the round and starts the hour's lock.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.svideo).performClick();
        idle(2);
        // 80 + 80 + 80 = 240: the round is three ads, and the second tap pays two of them without
        // raising a dialog.
        assertEquals("240", db.getTotalAmount());
        assertSame(before, ShadowDialog.getLatestDialog());

        screen.findViewById(R.id.svideo).performClick();
        idle(2);
        assertEquals("240", db.getTotalAmount());
        Dialog lock = shownDialog();
        // The third tap pays nothing, and the dialog now up is a new one carrying the hour's
        // countdown.
        assertNotSame(before, lock);
        assertTrue(timer(lock).startsWith("00:59:5"));
        lock.findViewById(R.id.exit).performClick();
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();

        // Locked on entry within the hour; an hour later a new round pays again.
        ActivityController<SpecialVideo> again = Robolectric.buildActivity(SpecialVideo.class).setup();
        assertTrue(timer(shownDialog()).startsWith("00:59:5"));
        idle(3600);
        again.pause().stop().destroy();
        SpecialVideo next = Robolectric.buildActivity(SpecialVideo.class).setup().get();
        next.findViewById(R.id.svideo).performClick();
        idle(2);
        // After the hour has passed on the locked instance, a fresh instance starts a new round
        // and pays one ad: 240 + 80 = 320.
        assertEquals("320", db.getTotalAmount());
    }
}
