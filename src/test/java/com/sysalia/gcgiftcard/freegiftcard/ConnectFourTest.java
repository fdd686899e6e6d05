/*
 * Plays connect four on the real activity under Robolectric: drop() turns a column number into a
 * tap at that column's centre on the board view, and cell() and turn() read back which drawable
 * resource each image shows. The board's children are its six rows, top first, and each row holds
 * seven cell images, so a piece dropped into an empty column shows up in row 5. Each test starts
 * from a newly set up activity, and the reset button starts every further game within a test.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalia.gcgiftcard.freegiftcard.connect4.MainActivityConnect4;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Connect four: a finger lifted over a column drops the piece; four in a line wins. */
@RunWith(RobolectricTestRunner.class)
public class ConnectFourTest {
    /**
     * Resource ids, compared with the id each shown drawable was created from.
     */
    private static final int RED = R.drawable.red, YELLOW = R.drawable.yellow;
    private MainActivityConnect4 game;
    private ViewGroup board;
    private TextView winner;

    @Before
    public void open() {
        game = Robolectric.buildActivity(MainActivityConnect4.class).setup().get();
        board = game.findViewById(R.id.game_board);
        winner = game.findViewById(R.id.winner_text);
    }

    /** Lifts a finger over each column in turn. */
    private void drop(int... columns) {
        // Column width is the first row's width split seven ways with integer division; if a row
        // were 700 pixels wide, column 3 would be touched at x = 3 * 100 + 50 = 350.
        int width = board.getChildAt(0).getWidth() / 7;
        for (int col : columns) {
            long now = SystemClock.uptimeMillis();
            // Down and up go to the same point at the same time, so the board sees a tap that ends
            // over the column.
            board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, col * width + width / 2f, 10, 0));
            board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, col * width + width / 2f, 10, 0));
        }
    }

    private static int shown(ImageView view) {
        Drawable d = view.getDrawable();
        // Robolectric's shadow remembers the resource a drawable came from, which is how red and
        // yellow are told apart; an image with no drawable reads 0.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    /** The piece shown in a cell, row 0 at the top; 0 for none. */
    private int cell(int row, int col) {
        int res = shown((ImageView) ((ViewGroup) board.getChildAt(row)).getChildAt(col));
        // An empty cell shows the transparent colour, which counts as 0 just like no drawable.
        return res == android.R.color.transparent ? 0 : res;
    }

    private int turn() {
        return shown(game.findViewById(R.id.turn_indicator_image_view));
    }

    @Test
    public void dropsWinByFourInARowAndReset() {
        assertEquals(RED, turn());
        assertEquals(View.GONE, winner.getVisibility());
        drop(0);
        assertEquals(RED, cell(5, 0));
        assertEquals(YELLOW, turn());
        drop(0);
        assertEquals(YELLOW, cell(4, 0));
        assertEquals(RED, turn());
        // Red lands at (5,1) and (5,2) and yellow on top of them at (4,1) and (4,2), so red's next
        // drop in column 3 completes row 5.
        drop(1, 1, 2, 2);
        assertEquals(View.GONE, winner.getVisibility());
        drop(3);
        assertEquals(View.VISIBLE, winner.getVisibility());
        assertEquals(game.getResources().getColor(R.color.primary_player, null), winner.getCurrentTextColor());
        // After the win the turn indicator stays on red, the winner.
        assertEquals(RED, turn());
        drop(4); // the game is over: nothing lands
        assertEquals(0, cell(5, 4));

        game.findViewById(R.id.reset_button).performClick();
        assertEquals(View.GONE, winner.getVisibility());
        assertEquals(RED, turn());
        // All 42 cells must be empty after the reset.
        for (int r = 0; r < 6; r++) for (int c = 0; c < 7; c++) assertEquals(0, cell(r, c));
        drop(4);
        assertEquals(RED, cell(5, 4));
    }

    /** Plays the columns after a reset; only the last drop, landing at (row, col), makes four. */
    private void wins(int row, int col, int colour, int... columns) {
        game.findViewById(R.id.reset_button).performClick();
        // Every drop but the last goes in first, and no winner may show before the last one.
        drop(java.util.Arrays.copyOf(columns, columns.length - 1));
        assertEquals(View.GONE, winner.getVisibility());
        drop(columns[columns.length - 1]);
        assertEquals(colour, cell(row, col));
        assertEquals(View.VISIBLE, winner.getVisibility());
    }

    @Test
    public void fourDownOrAlongEitherDiagonalWinsAndAFullColumnTakesNoTurn() {
        // Red takes every other move, so its four pieces in column 6 stack into rows 5 to 2.
        wins(2, 6, RED, 6, 5, 6, 5, 6, 5, 6);
        // Each diagonal both where its line meets the top and where it meets a side.
        wins(2, 3, RED, 0, 1, 1, 2, 2, 3, 2, 3, 3, 6, 3);
        wins(2, 6, RED, 3, 4, 4, 5, 5, 6, 5, 6, 6, 0, 6);
        // Red opens in column 0 so that yellow, moving second, is the one to build the mirrored
        // diagonal (5,6), (4,5), (3,4), (2,3).
        wins(2, 3, YELLOW, 0, 6, 5, 5, 4, 4, 3, 4, 3, 3, 0, 3);
        wins(2, 0, YELLOW, 6, 3, 2, 2, 1, 1, 0, 1, 0, 0, 6, 0);
        assertEquals(game.getResources().getColor(R.color.secondary_player, null), winner.getCurrentTextColor());

        game.findViewById(R.id.reset_button).performClick();
        // Six drops fill column 2 from row 5 to row 0 with no four in a line, and leave red to
        // move.
        drop(2, 2, 2, 2, 2, 2);
        assertEquals(RED, turn());
        drop(2); // full: refused, still red's turn
        assertEquals(RED, turn());
        drop(3);
        assertEquals(RED, cell(5, 3));
        assertEquals(View.GONE, winner.getVisibility());
    }
}
