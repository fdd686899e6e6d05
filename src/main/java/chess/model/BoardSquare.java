/*
 * One board cell holding its piece, or null when the square is empty.
 */
package chess.model;

import chess.moves.Piece;

public class BoardSquare {
    public Piece piece;

    public BoardSquare(Piece piece) {
        this.piece = piece;
    }

    public Piece getPiece() {
        return piece;
    }
}
