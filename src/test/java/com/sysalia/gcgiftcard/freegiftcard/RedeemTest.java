/*
 * Follows the redeem path: home's Offer tile (position 11) opens MainCards, a card's thumbnail
 * opens SubCards, and its redeem button either withdraws the coins and starts WinCards or shows a
 * no-coin dialog. The balance shown and checked is the last withdraw amount when one exists and
 * otherwise the transaction total; once a withdraw exists the larger total no longer counts.
 * Closing a screen is passed down the stack through static fields on SubCards and WinCards, which
 * each earlier screen reacts to when it resumes, so they are reset before every test.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import static com.sysalia.gcgiftcard.freegiftcard.HomeTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.giftcard.GiftCardDatabaseHelper;

/** Job 18: redeem a card, with enough coins to WinCards, with too few to the no-coin dialog. */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {
    /**
     * The picture each card position 0 to 7 should show, in list order.
     */
    private static final int[] CARDS = {R.drawable.airbnbcard, R.drawable.amazoncard, R.drawable.googlecard,
            R.drawable.walmartcard, R.drawable.netflixcard, R.drawable.spotifycard, R.drawable.steamcard, R.drawable.xboxcard};
    /**
     * Kept as fields so the tests can stop and resume the earlier screens themselves.
     */
    private ActivityController<MainCards> cards;
    private ActivityController<SubCards> sub;

    @Before
    public void freshProcess() {
        // Static fields outlive the screens, so a close requested in one test would otherwise
        // close screens in the next.
        SubCards.resetFlag = 0;
        SubCards.finishFlag = 0;
        WinCards.exitRequested = 0;
    }

    /** Home with an earlier balance, the Offer tile, then the cards screen it opens. */
    private MainCards openCards(int earned) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The coins are inserted after home is set up, and MainCards reads the balance when it is
        // built.
        new GiftCardDatabaseHelper(home).insertTransaction("Quiz", earned);
        item(home, R.id.main_list, 11).performClick();
        cards = Robolectric.buildActivity(MainCards.class, shadowOf(home).getNextStartedActivity()).setup();
        return cards.get();
    }

    private SubCards openCard(int position) {
        // The tap goes to the thumbnail inside the row, not the row.
        item(cards.get(), R.id.maincard, position).findViewById(R.id.game_thumb).performClick();
        Intent intent = shadowOf(cards.get()).getNextStartedActivity();
        assertEquals(SubCards.class.getName(), intent.getComponent().getClassName());
        sub = Robolectric.buildActivity(SubCards.class, intent).setup();
        return sub.get();
    }

    private void redeem(String coins) {
        ((EditText) item(sub.get(), R.id.maincard, 0).findViewById(R.id.coin_input)).setText(coins);
        item(sub.get(), R.id.maincard, 0).findViewById(R.id.redeem_button).performClick();
    }

    private static String label(Activity screen) {
        return ((TextView) screen.findViewById(R.id.total_spin)).getText().toString();
    }

    @Test
    public void enoughCoinsWinTheCardTooFewAreRefused() {
        assertEquals("500", label(openCards(500)));
        for (int i = 0; i < CARDS.length; i++) {
            ImageView image = item(openCard(i), R.id.maincard, 0).findViewById(R.id.sub_card_image);
            assertEquals("card " + i, CARDS[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        assertEquals("500", label(sub.get()));
        redeem(""); // no amount: the field asks for one and nothing is withdrawn
        assertEquals("Please Enter Coins", ((EditText) item(sub.get(), R.id.maincard, 0).findViewById(R.id.coin_input)).getError().toString());
        assertNull(shadowOf(sub.get()).getNextStartedActivity());
        assertNull(new GiftCardDatabaseHelper(sub.get()).getLastWithdrawAmount());
        // 500 - 200 = 300 is stored as the new withdraw amount, and both labels show it.
        redeem("200");
        assertEquals("300", new GiftCardDatabaseHelper(sub.get()).getLastWithdrawAmount());
        assertEquals("300", label(sub.get()));
        Intent won = shadowOf(sub.get()).getNextStartedActivity();
        assertEquals(WinCards.class.getName(), won.getComponent().getClassName());
        assertEquals("300", label(Robolectric.buildActivity(WinCards.class, won).setup().get()));

        openCard(0);
        // 301 is one more than the 300 left, so it is refused, nothing is started and the balance
        // stays 300.
        redeem("301");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(sub.get()).getNextStartedActivity());
        assertEquals("300", new GiftCardDatabaseHelper(sub.get()).getLastWithdrawAmount());
    }

    @Test
    public void winCardsOkClosesTheCardScreens() {
        openCards(500);
        openCard(1);
        redeem("100");
        ActivityController<WinCards> win = Robolectric.buildActivity(WinCards.class, shadowOf(sub.get()).getNextStartedActivity()).setup();
        // cards and sub are stopped under WinCards, as they would be on a phone.
        cards.pause().stop();
        sub.pause().stop();
        win.get().findViewById(R.id.quit).performClick();
        assertTrue(win.get().isFinishing());
        sub.restart().start().resume();
        // On resume each earlier screen finishes itself after the quit.
        assertTrue(sub.get().isFinishing());
        cards.restart().start().resume();
        assertTrue(cards.get().isFinishing());
        // The exit is passed on once: cards opened again stay.
        assertFalse(Robolectric.buildActivity(MainCards.class).setup().get().isFinishing());
    }

    @Test
    public void noCoinDialogTakesTheWithdrawBalanceAndItsButtonsClose() {
        openCards(500);
        // A withdraw balance of 300 now sits beside the total of 500.
        new GiftCardDatabaseHelper(cards.get()).insertWithdraw(300);
        openCard(3);
        redeem("300"); // the whole balance is refused too, and the sum of 500 no longer counts
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("300", new GiftCardDatabaseHelper(cards.get()).getLastWithdrawAmount());
        // Done closes the dialog and finishes only the card screen; the cards list stays when
        // resumed.
        dialog.findViewById(R.id.done).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(sub.get().isFinishing());
        cards.pause().resume();
        assertFalse(cards.get().isFinishing());

        openCard(3);
        redeem("1000");
        dialog = ShadowDialog.getLatestDialog();
        // More coin finishes both the card screen and the cards list, and a list opened afterwards
        // stays.
        dialog.findViewById(R.id.more_coin).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(sub.get().isFinishing());
        cards.pause().resume();
        assertTrue(cards.get().isFinishing());
        assertFalse(Robolectric.buildActivity(MainCards.class).setup().get().isFinishing());
    }
}
