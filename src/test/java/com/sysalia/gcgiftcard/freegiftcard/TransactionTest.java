/*
 * Robolectric tests that add coin movements through GiftCardDatabaseHelper, then reach the
 * Transaction screen from home and check the shown total and each row of trans_recycle. open()
 * must run after the inserts, because the screen is checked against rows that exist when it is
 * built; text and rows read the built views by id.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import static com.sysalia.gcgiftcard.freegiftcard.HomeTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.giftcard.GiftCardDatabaseHelper;

/** Job 22: the Transaction screen lists every coin movement. */
@RunWith(RobolectricTestRunner.class)
public class TransactionTest {
    /**
     * Built on the same application the activities run in, so the rows inserted here are the ones
     * the screen lists.
     */
    private final GiftCardDatabaseHelper db = new GiftCardDatabaseHelper(RuntimeEnvironment.getApplication());

    /** The Transaction tile on home. */
    private static Transaction open() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        item(home, R.id.main_list, 15).performClick();
        // The intent that home's click started is passed to buildActivity, so the screen gets
        // whatever extras home put in it.
        return Robolectric.buildActivity(Transaction.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int rows(Transaction screen) {
        // Counts the adapter's items rather than laid-out children, so rows that would fall off
        // screen still count.
        return ((RecyclerView) screen.findViewById(R.id.trans_recycle)).getAdapter().getItemCount();
    }

    @Test
    public void everyCoinMovementIsListed() {
        db.insertTransaction("Quiz", 50);
        db.insertTransaction("Spin", 25);
        db.insertTransaction("Registration", 100);
        Transaction screen = open();
        // 50 + 25 + 100 = 175: the header shows the sum of all movements.
        assertEquals("175", text(screen.getWindow().getDecorView(), R.id.total_spin));
        assertEquals(3, rows(screen));
        String[] kinds = {"Quiz", "Spin", "Registration"};
        String[] amounts = {"50", "25", "100"};
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        for (int i = 0; i < 3; i++) {
            View row = item(screen, R.id.trans_recycle, i);
            // Rows are numbered from 1 in insertion order, each with its kind, its amount and the
            // current day in dd-MM-yyyy.
            assertEquals(String.valueOf(i + 1), text(row, R.id.idTextview));
            assertEquals(kinds[i], text(row, R.id.cartTextview));
            assertEquals(amounts[i], text(row, R.id.amountTextview));
            assertEquals(today, text(row, R.id.dateTextview));
            assertFalse(text(row, R.id.timeTextview).isEmpty());
        }
    }

    @Test
    public void reopeningListsEachRowOnceWithNewOnes() {
        db.insertTransaction("Quiz", 50);
        assertEquals(1, rows(open()));
        db.insertTransaction("Spin", 25);
        Transaction again = open();
        // Two rows, not three, after reopening: the first row is not listed twice, and the new
        // Spin row follows it at position 1.
        assertEquals(2, rows(again));
        assertEquals("Spin", text(item(again, R.id.trans_recycle, 1), R.id.cartTextview));
    }
}
