/*
 * Exercises the hot offer screen, Hot_offer, with two offered apps under Robolectric. Installing
 * an app registers it with a launcher activity in the shadow package manager, which turns that
 * offer's Install button into Open. Each screen runs a ticker on a real thread that counts seconds
 * in its install_status field, so ticks() sleeps in real time and runs the main looper until the
 * count is reached; every opened screen is kept so its ticker can be interrupted after the test.
 * Coins are read back through GiftCardDatabaseHelper and the "offer" shared preferences.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sysalia.gcgiftcard.freegiftcard.Task.Hot_offer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.giftcard.GiftCardDatabaseHelper;

/** Hot offer: open or install an offered app, then 150 coins a minute later, once per app. */
@RunWith(RobolectricTestRunner.class)
public class HotOfferTest {
    /**
     * Package names of the first and second offered app, in the order of the _1 and _2 views.
     */
    private static final String ANIMALS = "com.avtube.entertainment.animalsounds", STICKERS = "com.sysalia.stickermaker";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every screen opened in a test, kept so stopTickers can interrupt each one's thread.
     */
    private final List<Hot_offer> screens = new ArrayList<>();

    private ActivityController<Hot_offer> open() {
        ActivityController<Hot_offer> c = Robolectric.buildActivity(Hot_offer.class).setup();
        screens.add(c.get());
        return c;
    }

    /** Taps the view and returns what it started. */
    private static Intent tap(ActivityController<Hot_offer> c, int id) {
        c.get().findViewById(id).performClick();
        return shadowOf(c.get()).getNextStartedActivity();
    }

    private static void shown(Hot_offer screen, int... ids) {
        // The ids go in pairs: even positions must be visible and odd ones gone, so shown(s,
        // open_1, install_1) means Open shows and Install is hidden.
        for (int i = 0; i < ids.length; i++) assertEquals(i % 2 == 0 ? View.VISIBLE : View.GONE, screen.findViewById(ids[i]).getVisibility());
    }

    private void install(String pkg) throws Exception {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        // A MAIN and LAUNCHER filter on pkg.Main lets the package's launch intent resolve to that
        // activity.
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
    }

    /** Lets real time pass until the screen's one-second ticker (a real thread) has counted this far. */
    private static void ticks(Hot_offer screen, int count) throws InterruptedException {
        // At most 1000 rounds of 100 ms, about 100 seconds of real time, with the main looper run
        // each round so anything the ticker posted to it takes effect.
        for (int i = 0; i < 1000 && screen.install_status < count; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.install_status >= count);
    }

    @After
    public void stopTickers() {
        for (Hot_offer screen : screens) screen.offer_thread.interrupt();
    }

    @Test
    public void installOrOpenPays150AMinuteAfterLeavingOncePerAppAndNotOnAnEarlyReturn() throws Exception {
        GiftCardDatabaseHelper db = new GiftCardDatabaseHelper(app);
        // Neither app is on the phone: both offers show Install, which opens the store page.
        ActivityController<Hot_offer> a = open();
        shown(a.get(), R.id.install_1, R.id.open_1, R.id.install_2, R.id.open_2);
        assertEquals("00", ((TextView) a.get().findViewById(R.id.total_spin)).getText().toString());
        Intent store = tap(a, R.id.install_1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + ANIMALS, store.getDataString());
        a.pause().stop(); // the user stays in the store, then in the app
        // Both apps installed: a new visit shows Open, which starts the app.
        install(ANIMALS);
        install(STICKERS);
        ActivityController<Hot_offer> b = open();
        shown(b.get(), R.id.open_1, R.id.install_1, R.id.open_2, R.id.install_2);
        assertEquals(STICKERS, tap(b, R.id.open_2).getComponent().getPackageName());
        b.pause().stop();
        ticks(b.get(), 3);
        // The sticker app was left for only three seconds, under the minute that pays.
        b.restart().resume(); // back after three seconds: this offer is off
        ActivityController<Hot_offer> c = open();
        assertEquals(ANIMALS, tap(c, R.id.open_1).getComponent().getPackageName()); // the first app again, before it has paid
        c.pause().stop();

        // At 59 seconds nothing has been paid and getTotalAmount still returns null; at 60 the
        // first app pays 150.
        ticks(a.get(), 59);
        assertNull(db.getTotalAmount());
        ticks(a.get(), 60);
        assertEquals("150", db.getTotalAmount());
        assertEquals("You win Added 150 Coin", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        ticks(b.get(), 61);
        ticks(c.get(), 61);
        // After the other tickers pass 61 seconds, "app_2" in the offer preferences still reads 0
        // and the second open of the first app has added nothing.
        assertEquals("the early return called the sticker offer off", 0, app.getSharedPreferences("offer", 0).getInt("app_2", 0));
        assertEquals("once per app", "150", db.getTotalAmount());
        a.restart().resume();
        assertEquals("150", ((TextView) a.get().findViewById(R.id.total_spin)).getText().toString());
    }
}
