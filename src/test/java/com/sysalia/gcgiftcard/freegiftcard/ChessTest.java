/*
 * Runs ChessMainActivity under Robolectric and plays by tapping square views. It then checks which
 * piece image and which colour each square shows. Views are found by a built name: R plus x and y
 * for the piece view, and R0 plus x and y for the colour view. Here x is the column and y the row,
 * with black's back rank at y 0 and white's at y 7. Every test gets a fresh activity from open, so
 * no move carries over between tests.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.chess.ChessMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Chess played on the screen's squares: R{x}{y} shows the piece, R0{x}{y} the square's colour. */
@RunWith(RobolectricTestRunner.class)
public class ChessTest {
    private ChessMainActivity chess;

    @Before
    public void open() {
        // setup runs create, start and resume, so the board is drawn before the first tap.
        chess = Robolectric.buildActivity(ChessMainActivity.class).setup().get();
    }

    private View square(String prefix, int x, int y) {
        // getIdentifier turns the built name, such as "R46", into a view id, looked up in the
        // app's own package.
        return chess.findViewById(chess.getResources().getIdentifier(prefix + x + y, "id", chess.getPackageName()));
    }

    /** Taps the squares in turn: (x0, y0), (x1, y1), ... */
    private void tap(int... xy) {
        // Values are read two at a time, so tap(4, 6, 4, 4) selects (4, 6) and then taps (4, 4),
        // which is one move. An odd count of values throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < xy.length; i += 2) square("R", xy[i], xy[i + 1]).performClick();
    }

    /** The piece image a square shows, 0 for none. */
    private int shown(int x, int y) {
        Drawable d = square("R", x, y).getBackground();
        // shadowOf reports the resource id the drawable was created from, which the tests compare
        // with R.drawable ids.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    private int colour(int x, int y) {
        // Expects the colour view's background to be a ColorDrawable; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) square("R0", x, y).getBackground()).getColor();
    }

    private int colourOf(int res) {
        // Resolves the colour resource to an int, with no theme, so it can be compared with
        // colour().
        return chess.getResources().getColor(res, null);
    }

    private void click(int id) {
        chess.findViewById(id).performClick();
    }

    private void undo() {
        // Passing null works only while undo leaves its view argument unused.
        chess.undo(null); // the Undo button's android:onClick
    }

    @Test
    public void movesCapturesAndUndo() {
        assertEquals(R.drawable.chess_white_pawn, shown(4, 6));
        assertEquals(R.drawable.chess_black_king, shown(4, 0));
        // Black may not start; a white pawn's two steps are offered.
        tap(3, 1);
        // Dark means (3, 1) was not selected; a selected square shows chess_colorSelected instead.
        assertEquals(colourOf(R.color.chess_colorBoardDark), colour(3, 1));
        tap(4, 6);
        assertEquals(colourOf(R.color.chess_colorSelected), colour(4, 6));
        assertEquals(colourOf(R.color.chess_colorPositionAvailable), colour(4, 5));
        assertEquals(colourOf(R.color.chess_colorPositionAvailable), colour(4, 4));
        // Three steps is refused: the selection is dropped and nothing moves.
        tap(4, 3);
        assertEquals(R.drawable.chess_white_pawn, shown(4, 6));
        assertEquals(colourOf(R.color.chess_colorBoardDark), colour(4, 4));
        // Select again, then make the two-step move. Afterwards (4, 6) is empty and the pawn
        // stands on (4, 4).
        tap(4, 6, 4, 4);
        assertEquals(0, shown(4, 6));
        assertEquals(R.drawable.chess_white_pawn, shown(4, 4));
        // Now black's turn: white's pieces do not answer.
        tap(3, 6, 3, 4);
        assertEquals(R.drawable.chess_white_pawn, shown(3, 6));
        // Black's pawn goes two, to (3, 3), diagonally in front of the white pawn.
        tap(3, 1, 3, 3);
        assertEquals(R.drawable.chess_black_pawn, shown(3, 3));
        // The white pawn takes diagonally forward.
        tap(4, 4);
        // An enemy piece on a reachable square gets the danger colour, not the available one.
        assertEquals(colourOf(R.color.chess_colorDanger), colour(3, 3));
        tap(3, 3);
        assertEquals(R.drawable.chess_white_pawn, shown(3, 3));
        assertEquals(0, shown(4, 4));
        // Undo puts the black pawn back and gives white the move again.
        undo();
        assertEquals(R.drawable.chess_black_pawn, shown(3, 3));
        assertEquals(R.drawable.chess_white_pawn, shown(4, 4));
        // With white to move again, the pawn now goes straight forward to (4, 3).
        tap(4, 4, 4, 3);
        assertEquals(R.drawable.chess_white_pawn, shown(4, 3));
        // A black piece selected when the move is taken back is let go: its target stays empty.
        tap(3, 3);
        undo();
        // (3, 4) would be the black pawn's step if it were still selected.
        tap(3, 4);
        assertEquals(0, shown(3, 4));
        assertEquals(R.drawable.chess_black_pawn, shown(3, 3));
        undo();
        undo();
        undo();
        undo(); // one more than was played: nothing left to undo
        assertEquals(R.drawable.chess_white_pawn, shown(4, 6));
        assertEquals(R.drawable.chess_black_pawn, shown(3, 1));
        assertEquals(0, shown(4, 4));
        // With the start position back, white moves first again.
        tap(4, 6, 4, 5);
        assertEquals(R.drawable.chess_white_pawn, shown(4, 5));
    }

    @Test
    public void takingTheKingEndsTheGame() {
        // White's e-pawn goes two and black's f-pawn one. The queen then goes from (3, 7) to (7,
        // 3), checking the king at (4, 0) along the diagonal through (6, 2) and (5, 1).
        tap(4, 6, 4, 4, 5, 1, 5, 2, 3, 7, 7, 3);
        assertEquals(R.drawable.chess_white_queen, shown(7, 3));
        assertEquals(colourOf(R.color.chess_colorKingInDanger), colour(4, 0));
        // Check alone doesn't end the game, so game_over stays hidden.
        assertEquals(View.INVISIBLE, chess.findViewById(R.id.game_over).getVisibility());
        // A blocked check no longer marks the king.
        tap(6, 1, 6, 2);
        // (6, 2) lies between the queen and the king, so the king's square shows the plain dark
        // colour again.
        assertEquals(colourOf(R.color.chess_colorBoardDark), colour(4, 0));
        undo();
        assertEquals(colourOf(R.color.chess_colorKingInDanger), colour(4, 0));
        // After the undo, black plays its a-pawn instead. The diagonal stays open, and the queen
        // takes the king on (4, 0).
        tap(0, 1, 0, 2, 7, 3, 4, 0);
        assertEquals(R.drawable.chess_white_queen, shown(4, 0));
        assertEquals(View.VISIBLE, chess.findViewById(R.id.game_over).getVisibility());
        // Undoing the capture hides game_over again and puts the black king back.
        undo();
        assertEquals(View.INVISIBLE, chess.findViewById(R.id.game_over).getVisibility());
        assertEquals(R.drawable.chess_black_king, shown(4, 0));
    }

    @Test
    public void aPawnOnTheLastRankIsPromoted() {
        View choices = chess.findViewById(R.id.pawn_choices);
        assertEquals(View.INVISIBLE, choices.getVisibility());
        // White's a-pawn goes two, takes on (1, 3), steps to (1, 2) and takes on (0, 1), while
        // black only pushes its h-pawn. No choice is offered before the last rank.
        tap(0, 6, 0, 4, 1, 1, 1, 3, 0, 4, 1, 3, 7, 1, 7, 2, 1, 3, 1, 2, 7, 2, 7, 3, 1, 2, 0, 1, 7, 3, 7, 4);
        assertEquals(View.INVISIBLE, choices.getVisibility());
        // Taking the knight on (1, 0) reaches y 0, white's last rank. The pawn image stays until a
        // piece is chosen.
        tap(0, 1, 1, 0);
        assertEquals(R.drawable.chess_white_pawn, shown(1, 0));
        assertEquals(View.VISIBLE, choices.getVisibility());
        undo(); // taking the move back takes the choice away with it
        assertEquals(View.INVISIBLE, choices.getVisibility());
        assertEquals(R.drawable.chess_black_knight, shown(1, 0));
        tap(0, 1, 1, 0);
        assertEquals(View.VISIBLE, choices.getVisibility());
        tap(7, 4, 7, 5); // the board waits for the choice
        // (7, 5) stays empty, because black's move is not played while the choice is open.
        assertEquals(0, shown(7, 5));
        click(R.id.pawn_queen);
        assertEquals(View.INVISIBLE, choices.getVisibility());
        assertEquals(R.drawable.chess_white_queen, shown(1, 0));
        // The new queen moves as one: diagonally after black's move.
        tap(7, 4, 7, 5, 1, 0, 2, 1);
        assertEquals(R.drawable.chess_white_queen, shown(2, 1));
    }

    @Test
    public void aRookMovesStraightOnlyAndIsDrawnAsARook() {
        assertEquals(R.drawable.chess_white_rook, shown(0, 7));
        assertEquals(R.drawable.chess_white_rook, shown(7, 7));
        assertEquals(R.drawable.chess_black_rook, shown(0, 0));
        assertEquals(R.drawable.chess_white_queen, shown(3, 7));
        // Open the a-file and the rook's diagonal.
        tap(0, 6, 0, 4, 7, 1, 7, 2, 1, 6, 1, 4, 7, 2, 7, 3);
        tap(0, 7);
        assertEquals(colourOf(R.color.chess_colorPositionAvailable), colour(0, 5));
        // (1, 6) is on the rook's diagonal, and it keeps the light board colour, so it is not
        // offered.
        assertEquals(colourOf(R.color.chess_colorBoardLight), colour(1, 6));
        // Tapping a square that was not offered only drops the selection; the rook stays put.
        tap(1, 6);
        assertEquals(R.drawable.chess_white_rook, shown(0, 7));
        assertEquals(0, shown(1, 6));
        tap(0, 7, 0, 5);
        assertEquals(R.drawable.chess_white_rook, shown(0, 5));
        // Sideways along its row as well, and drawn as a rook wherever it stands.
        tap(7, 3, 7, 4, 0, 5, 4, 5);
        assertEquals(R.drawable.chess_white_rook, shown(4, 5));
    }
}
