/*
 * Holds a piece's colour; the base getMoves executes throw null, which raises
 * NullPointerException, so the Bishop, King, Knight, Pawn and Rook move classes override it.
 */
package chess.moves;

import java.util.ArrayList;

import chess.model.BoardPosition;
import chess.model.BoardSquare;

public class Piece implements Movable {
    public boolean white;

    public Piece(boolean white) {
        this.white = white;
    }
    public boolean isWhite() {
        return white;
    }
    public ArrayList<BoardPosition> getMoves(BoardPosition boardPosition, BoardSquare[][] state) {
        throw null;
    }

}
