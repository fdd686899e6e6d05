/*
 * Generates a king's target squares: the up to eight squares next to the given position on an 8x8
 * grid. Each neighbour is bounds-checked, then added if it is empty or holds a piece whose colour
 * differs from the moving piece's. Squares with a same-coloured piece fall into the empty if
 * branch and are skipped. Squares are chosen only by bounds and occupancy.
 */
package chess.moves;

import java.util.ArrayList;

import chess.model.BoardPosition;
import chess.model.BoardSquare;

public class KingMoves extends Piece {
    public KingMoves(boolean white) {
        super(white);
    }

    /**
     * Returns a new list in the fixed (row, column) offset order (+1,+1), (0,+1), (-1,+1), (+1,0),
     * (-1,0), (+1,-1), (0,-1), (-1,-1). The start square's piece is read only when a neighbour is
     * occupied, so it must be non-null then. Example: a king at (0,0) on an empty board passes the
     * bounds test in only three blocks and gets (1,1), (0,1) and (1,0).
     */
    @Override
    public ArrayList<BoardPosition> getMoves(BoardPosition boardPosition, BoardSquare[][] state) {
        ArrayList<BoardPosition> listBoardPosition = new ArrayList<BoardPosition>();
        listBoardPosition.clear();

        // Both coordinates are checked because a diagonal step changes both; either one out of
        // range would index past the array.
        if ((boardPosition.getRow() + 1 < 8) && (boardPosition.getColumn() + 1 < 8)) {
            if (state[boardPosition.getRow() + 1][boardPosition.getColumn() + 1].getPiece() == null) {
                listBoardPosition.add(new BoardPosition(boardPosition.getRow() + 1, boardPosition.getColumn() + 1));
            } else {
                // Equal colours mean an own piece holds the square, so nothing is added.
                if (state[boardPosition.getRow() + 1][boardPosition.getColumn() + 1].getPiece().isWhite() == state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {

                } else {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow() + 1, boardPosition.getColumn() + 1));
                }
            }
        }
        // Only the column changes here, so the row needs no bounds test.
        if (boardPosition.getColumn() + 1 < 8) {
            if (state[boardPosition.getRow()][boardPosition.getColumn() + 1].getPiece() == null) {
                listBoardPosition.add(new BoardPosition(boardPosition.getRow(), boardPosition.getColumn() + 1));
            } else {
                if (state[boardPosition.getRow()][boardPosition.getColumn() + 1].getPiece().isWhite() == state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {

                } else {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow(), boardPosition.getColumn() + 1));
                }
            }
        }

        // Diagonal toward a lower row; the row must stay at 0 or above and the column below 8.
        if (boardPosition.getRow() - 1 >= 0 && boardPosition.getColumn() + 1 < 8) {
            if (state[boardPosition.getRow() - 1][boardPosition.getColumn() + 1].getPiece() == null) {
                listBoardPosition.add(new BoardPosition(boardPosition.getRow() - 1, boardPosition.getColumn() + 1));
            } else {
                if (state[boardPosition.getRow() - 1][boardPosition.getColumn() + 1].getPiece().isWhite() == state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {

                } else {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow() - 1, boardPosition.getColumn() + 1));
                }
            }
        }

        // Same column, one row higher; the column is unchanged and already valid.
        if (boardPosition.getRow() + 1 < 8) {
            if (state[boardPosition.getRow() + 1][boardPosition.getColumn()].getPiece() == null) {
                listBoardPosition.add(new BoardPosition(boardPosition.getRow() + 1, boardPosition.getColumn()));
            } else {
                if (state[boardPosition.getRow() + 1][boardPosition.getColumn()].getPiece().isWhite() == state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {

                } else {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow() + 1, boardPosition.getColumn()));
                }
            }
        }
        // Same column, one row lower; from row 0 this block is skipped.
        if (boardPosition.getRow() - 1 >= 0) {
            if (state[boardPosition.getRow() - 1][boardPosition.getColumn()].getPiece() == null) {
                listBoardPosition.add(new BoardPosition(boardPosition.getRow() - 1, boardPosition.getColumn()));
            } else {
                if (state[boardPosition.getRow() - 1][boardPosition.getColumn()].getPiece().isWhite() == state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {

                } else {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow() - 1, boardPosition.getColumn()));
                }
            }
        }

        // Diagonal toward a higher row and a lower column; both bounds are needed because both
        // coordinates shift.
        if (boardPosition.getRow() + 1 < 8 && boardPosition.getColumn() - 1 >= 0) {
            if (state[boardPosition.getRow() + 1][boardPosition.getColumn() - 1].getPiece() == null) {
                listBoardPosition.add(new BoardPosition(boardPosition.getRow() + 1, boardPosition.getColumn() - 1));
            } else {
                if (state[boardPosition.getRow() + 1][boardPosition.getColumn() - 1].getPiece().isWhite() == state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {

                } else {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow() + 1, boardPosition.getColumn() - 1));
                }
            }
        }

        // Same row, one column to the left; from column 0 this block is skipped entirely.
        if (boardPosition.getColumn() - 1 >= 0) {
            if (state[boardPosition.getRow()][boardPosition.getColumn() - 1].getPiece() == null) {
                listBoardPosition.add(new BoardPosition(boardPosition.getRow(), boardPosition.getColumn() - 1));
            } else {
                if (state[boardPosition.getRow()][boardPosition.getColumn() - 1].getPiece().isWhite() == state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {

                } else {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow(), boardPosition.getColumn() - 1));
                }
            }
        }

        // Last diagonal; from the corner (7,7) this is one of only three blocks that pass the
        // bounds tests.
        if (boardPosition.getRow() - 1 >= 0 && boardPosition.getColumn() - 1 >= 0) {
            if (state[boardPosition.getRow() - 1][boardPosition.getColumn() - 1].getPiece() == null) {
                listBoardPosition.add(new BoardPosition(boardPosition.getRow() - 1, boardPosition.getColumn() - 1));
            } else {
                if (state[boardPosition.getRow() - 1][boardPosition.getColumn() - 1].getPiece().isWhite() == state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {

                } else {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow() - 1, boardPosition.getColumn() - 1));
                }
            }
        }

        // Each neighbour is tested once, so the list holds between 0 and 8 positions with no
        // duplicates.
        return listBoardPosition;
    }
}
