/*
 * Tests the home screen's two share tiles, found by adapter position in the main grid. A tap opens
 * a confirmation dialog. If the share app's package is installed, its OK starts a send intent
 * addressed to that package with the store link as text; if not, it toasts an install request. The
 * 100-coin payout lands only after 15 s of looper time and only once a day; later taps show a
 * come-back-tomorrow alert whose OK still opens the share. The static once-flags on MainActivity
 * outlive a test in the same JVM, so they are zeroed before each home screen is built.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.giftcard.GiftCardDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The home screen's Twitter (13) and Instagram (14) tiles: share the app, 100 coins once a day. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * The EXTRA_TEXT every share intent must carry.
     */
    private static final String LINK = "https://play.google.com/store/apps/details?id=com.sysalia.gcgiftcard.freegiftcard";
    private final GiftCardDatabaseHelper coins = new GiftCardDatabaseHelper(RuntimeEnvironment.getApplication());
    private MainActivity home;

    @Before
    public void start() {
        MainActivity.twitterShareStarted = MainActivity.instaShareStarted = 0; // once-flags a new process starts with
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void install(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        // Registers the package so the screen's install check finds it; a test that skips this
        // gets the install-request branch.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Taps the tile and OK on its dialog, which must have the given title. */
    private void tapTile(int position, String title) {
        RecyclerView grid = home.findViewById(R.id.main_list);
        // Tiles 13 and 14 can lie below the first screenful; scrolling plus a second of looper
        // time lays them out so their view holder exists.
        grid.scrollToPosition(position);
        idle(1);
        // findViewHolderForAdapterPosition returns null for an unbound position, which would throw
        // here.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0); // a dialog's button answers through a posted message
    }

    private void assertShareOpened(String app) {
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app, share.getPackage());
        assertEquals(LINK, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** First share of the day pays 100 after the 15 s; later ones that day pay nothing. */
    private void paysOnceADay(int tile, String title, String app) {
        install(app);
        tapTile(tile, title);
        assertShareOpened(app);
        // The payout is deferred: right after the share starts, the total still reads "00".
        assertEquals("00", MainActivity.totalSpinText.getText().toString());
        idle(15);
        assertEquals("You Get 100 Coin", toast());
        assertEquals("100", coins.getTotalAmount());
        assertEquals("100", MainActivity.totalSpinText.getText().toString());
        // Two more taps show that every later share that day goes unpaid, not only the second.
        for (int again = 0; again < 2; again++) {
            tapTile(tile, title);
            // Past the 15 s wait, so any second payout would already have landed.
            idle(16);
            AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Today Your get 100 Coins , Better Luck Tomorrow.", shadowOf(done).getMessage().toString());
            assertEquals("100", coins.getTotalAmount());
            done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(0);
            // The alert's OK still starts the share.
            assertShareOpened(app);
        }
    }

    @Test
    public void twitterSharePays100OnceADay() {
        paysOnceADay(13, "Share Link Using Twitter", "com.twitter.android");
    }

    @Test
    public void instagramSharePays100OnceADay() {
        paysOnceADay(14, "Share Link Using Insta", "com.instagram.android");
    }

    @Test
    public void withoutTheAppItsInstallIsAskedForAndNothingIsPaid() {
        tapTile(13, "Share Link Using Twitter");
        assertEquals("Please Install Twitter..", toast());
        tapTile(14, "Share Link Using Insta");
        assertEquals("Please Install Instagram..", toast());
        // Longer than the payout wait, so a deferred payment from either tap would have shown by
        // now.
        idle(16);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNull(coins.getTotalAmount());
        assertEquals("00", MainActivity.totalSpinText.getText().toString());
    }
}
