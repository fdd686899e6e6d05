/*
 * Checks the home screen, MainActivity, under Robolectric: its sixteen tiles, the balance label,
 * the rate dialog shown on back, the rate-us tile and the gift icon that several screens share.
 * Started screens are read from the shadow's next started intent and, where a test needs more,
 * built from that intent. Balances are written through GiftCardDatabaseHelper and then read by
 * pausing and resuming the screen or by opening a new one.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysalia.gcgiftcard.freegiftcard.Quiz.Quiz;
import com.sysalia.gcgiftcard.freegiftcard.Task.DailyOffer;
import com.sysalia.gcgiftcard.freegiftcard.Task.GamingActivity;
import com.sysalia.gcgiftcard.freegiftcard.Task.Hot_offer;
import com.sysalia.gcgiftcard.freegiftcard.Task.InviteFriends;
import com.sysalia.gcgiftcard.freegiftcard.Task.LuckySpin;
import com.sysalia.gcgiftcard.freegiftcard.Task.LuckyVideo;
import com.sysalia.gcgiftcard.freegiftcard.Task.Scratch_activity;
import com.sysalia.gcgiftcard.freegiftcard.Task.SpecialVideo;
import com.sysalia.gcgiftcard.freegiftcard.Task.SpinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.giftcard.GiftCardDatabaseHelper;

/** Job 4: the home screen, its tiles, balance label and rate dialog; job 17: the Rate us tile. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set up when the test instance is made, and JUnit makes a new instance for each test, so
     * every test starts from its own resumed home screen.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity home = controller.get();

    /** The row of a screen's list at a position, scrolled into sight as a user would. */
    static View item(Activity screen, int list, int position) {
        // Scrolling first and idling the main looper lets the list lay the row out; a row that has
        // not been laid out has no view holder, and the lookup would give null.
        RecyclerView view = screen.findViewById(list);
        view.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private View tile(int position) {
        return item(home, R.id.main_list, position);
    }

    private String label() {
        return ((TextView) home.findViewById(R.id.total_spin)).getText().toString();
    }

    @Test
    public void tilesOpenTheirScreensUnderTheirNames() {
        // No transactions yet, so the label shows "00".
        assertEquals("00", label());
        String[] names = {"Daily Bonus", "Spin Game", "Quiz", "Game", "Lucky Video", "Special Video", "Invite Friend",
                "Lucky Spin", "Scratch Card", "Hot Offer", "Rate Us", "Offer", "Profile", "Twitter", "Instagram", "Transaction"};
        // The arrays line up by tile position; a null screen marks tiles 10, 13 and 14, which
        // start no screen of their own and are checked separately.
        Class<?>[] screens = {DailyOffer.class, SpinActivity.class, Quiz.class, GamingActivity.class, LuckyVideo.class,
                SpecialVideo.class, InviteFriends.class, LuckySpin.class, Scratch_activity.class, Hot_offer.class, null,
                MainCards.class, UserProfile.class, null, null, Transaction.class};
        // The section title each screen shows (Hot offer and the cards have none of their own).
        String[] titles = {"Daily Bonus", "Spin", "Quiz", "Game", "Lucky Video", "Special Video", "Invite Friends",
                "Lucky Spin", "Scratch Card", null, null, null, "Profile", null, null, "Transaction"};
        assertEquals(16, ((RecyclerView) home.findViewById(R.id.main_list)).getAdapter().getItemCount());
        for (int i = 0; i < 16; i++) {
            View tile = tile(i);
            assertEquals(names[i], ((TextView) tile.findViewById(R.id.titles)).getText().toString());
            if (screens[i] == null) continue;
            tile.performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            // The tile name is the failure message, so a wrong target names its tile.
            assertEquals(names[i], screens[i].getName(), intent.getComponent().getClassName());
            if (titles[i] == null) continue;
            // A screen is set up only when it has a title to check; a null title skips it.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            assertEquals(titles[i], ((TextView) screen.findViewById(R.id.title_main)).getText().toString());
        }
        // Twitter and Instagram ask first.
        tile(13).performClick();
        assertEquals("Share Link Using Twitter", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        tile(14).performClick();
        assertEquals("Share Link Using Insta", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void balanceLabelShowsLastWithdrawBalanceElseTransactionSum() {
        GiftCardDatabaseHelper db = new GiftCardDatabaseHelper(home);
        db.insertTransaction("Quiz", 100);
        db.insertTransaction("Spin", 250);
        controller.pause().resume();
        // With no withdrawal the label shows the sum of transactions, 100 + 250 = 350, read again
        // on resume.
        assertEquals("350", label());
        db.insertWithdraw(120);
        controller.pause().resume();
        // Once a withdrawal is recorded, its balance of 120 replaces the sum, both on resume and
        // on a newly opened home screen.
        assertEquals("120", label());
        assertEquals("120", ((TextView) Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.total_spin)).getText().toString());
    }

    private AlertDialog back() {
        home.onBackPressed();
        // Back does not leave at once but shows the rate dialog, read here as the latest alert
        // dialog.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps a dialog button; the dialog hands the tap to its listener through the main looper. */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // The button's click only posts the call to the dialog's listener, so the main looper must
        // run before its effect can be checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backAsksToRateCancelExitOrRate() {
        AlertDialog dialog = back();
        assertEquals("Rate Now", shadowOf(dialog).getTitle());
        // The positive button is the one labelled "Cancel"; it dismisses without leaving or
        // starting anything.
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());

        dialog = back();
        assertEquals("Exit", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        press(dialog, AlertDialog.BUTTON_NEUTRAL);
        assertTrue(home.isFinishing());

        // The first home screen is finishing, so the rate button is tried on a new one.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate Now", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        // Rate Now opens the store page for this app's package and keeps the screen open.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(again).getNextStartedActivity().getDataString());
        assertFalse(again.isFinishing());
        // Rated once: back leaves without asking again.
        ShadowAlertDialog.reset();
        again.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(again.isFinishing());
    }

    @Test
    public void rateUsTileOpensTheStorePage() {
        tile(10).performClick();
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), market.getDataString());
        // FLAG_ACTIVITY_NEW_DOCUMENT must be among the store intent's flags.
        assertTrue((market.getFlags() & Intent.FLAG_ACTIVITY_NEW_DOCUMENT) != 0);

        // Without a store app the web page opens instead.
        shadowOf(home.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + home.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        tile(10).performClick();
        // The screen falls back to the web page for the same package.
        assertEquals(web.getDataString(), shadowOf(home).getNextStartedActivity().getDataString());
    }

    private static Intent gift(Activity screen) {
        screen.findViewById(R.id.gift).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // The failure message names the screen whose gift icon led elsewhere.
        assertEquals(screen.getClass().getSimpleName(), MainCards.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void giftIconOpensTheCards() {
        MainCards cards = Robolectric.buildActivity(MainCards.class, gift(home)).setup().get();
        gift(cards);
        // Tapping the first card's thumbnail starts SubCards, which is then built from that intent
        // to check its own gift icon.
        item(cards, R.id.maincard, 0).findViewById(R.id.game_thumb).performClick();
        gift(Robolectric.buildActivity(SubCards.class, shadowOf(cards).getNextStartedActivity()).setup().get());
        gift(Robolectric.buildActivity(UserProfile.class).setup().get());
        gift(Robolectric.buildActivity(Transaction.class).setup().get());
    }
}
