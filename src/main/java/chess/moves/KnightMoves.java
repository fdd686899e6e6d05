/*
 * Generates a knight's target squares: the eight L-shaped jumps of two steps along one axis and
 * one along the other. Each jump is checked against the 0 to 7 bounds, then added if the target is
 * empty or holds a piece of the other colour. Squares in between are never read, so pieces
 * standing in the way do not block a jump.
 */
package chess.moves;

import java.util.ArrayList;

import chess.model.BoardPosition;
import chess.model.BoardSquare;

public class KnightMoves extends Piece {
    public KnightMoves(boolean white) {
        super(white);
    }

    /**
     * Returns a new list in this (row, column) offset order: (+2,-1), (+1,-2), (-2,-1), (-1,-2),
     * (+2,+1), (+1,+2), (-2,+1), (-1,+2). The start square's piece is read only when a target is
     * occupied. Example: a knight at (0,1) on an empty board keeps (2,0), (2,2) and (1,3), and the
     * other five jumps fail a bounds test.
     */
    @Override
    public ArrayList<BoardPosition> getMoves(BoardPosition boardPosition, BoardSquare[][] state) {

        ArrayList<BoardPosition> listBoardPosition = new ArrayList<BoardPosition>();
        listBoardPosition.clear();

        // The first four jumps all move toward lower columns, so each column test is >= 0. Each
        // test covers only the coordinate that direction changes.
        if ((boardPosition.getRow() + 2 < 8) && (boardPosition.getColumn() - 1 >= 0)) {
            if (state[boardPosition.getRow() + 2][boardPosition.getColumn() - 1].getPiece() == null) {
                listBoardPosition.add(new BoardPosition(boardPosition.getRow() + 2, boardPosition.getColumn() - 1));
            } else {
                // Equal colours mean an own piece, which the empty branch leaves out; otherwise
                // the target is a capture and is added.
                if (state[boardPosition.getRow() + 2][boardPosition.getColumn() - 1].getPiece().isWhite() == state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {

                } else {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow() + 2, boardPosition.getColumn() - 1));
                }
            }
        }

        // One row up and two columns down; from column 0 or 1 the column test fails.
        if ((boardPosition.getRow() + 1 < 8) && (boardPosition.getColumn() - 2 >= 0)) {
            if (state[boardPosition.getRow() + 1][boardPosition.getColumn() - 2].getPiece() == null) {
                listBoardPosition.add(new BoardPosition(boardPosition.getRow() + 1, boardPosition.getColumn() - 2));
            } else {
                if (state[boardPosition.getRow() + 1][boardPosition.getColumn() - 2].getPiece().isWhite() == state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {

                } else {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow() + 1, boardPosition.getColumn() - 2));
                }
            }
        }

        // The row drops by two, so the row test uses >= 0; from row 0 or 1 this jump is skipped.
        if ((boardPosition.getRow() - 2 >= 0) && (boardPosition.getColumn() - 1 >= 0)) {
            if (state[boardPosition.getRow() - 2][boardPosition.getColumn() - 1].getPiece() == null) {
                listBoardPosition.add(new BoardPosition(boardPosition.getRow() - 2, boardPosition.getColumn() - 1));
            } else {
                if (state[boardPosition.getRow() - 2][boardPosition.getColumn() - 1].getPiece().isWhite() == state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {

                } else {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow() - 2, boardPosition.getColumn() - 1));
                }
            }
        }

        // One row down and two columns down; both coordinates must stay at 0 or above.
        if ((boardPosition.getRow() - 1 >= 0) && (boardPosition.getColumn() - 2 >= 0)) {
            if (state[boardPosition.getRow() - 1][boardPosition.getColumn() - 2].getPiece() == null) {
                listBoardPosition.add(new BoardPosition(boardPosition.getRow() - 1, boardPosition.getColumn() - 2));
            } else {
                if (state[boardPosition.getRow() - 1][boardPosition.getColumn() - 2].getPiece().isWhite() == state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {

                } else {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow() - 1, boardPosition.getColumn() - 2));
                }
            }
        }


        // The remaining four jumps mirror the first four toward higher columns, so their column
        // tests switch to < 8.
        if ((boardPosition.getRow() + 2 < 8) && (boardPosition.getColumn() + 1 < 8)) {
            if (state[boardPosition.getRow() + 2][boardPosition.getColumn() + 1].getPiece() == null) {
                listBoardPosition.add(new BoardPosition(boardPosition.getRow() + 2, boardPosition.getColumn() + 1));
            } else {
                if (state[boardPosition.getRow() + 2][boardPosition.getColumn() + 1].getPiece().isWhite() == state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {

                } else {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow() + 2, boardPosition.getColumn() + 1));
                }
            }
        }


        // From column 6 or 7 the two-column step leaves the board and this block is skipped.
        if ((boardPosition.getRow() + 1 < 8) && (boardPosition.getColumn() + 2 < 8)) {
            if (state[boardPosition.getRow() + 1][boardPosition.getColumn() + 2].getPiece() == null) {
                listBoardPosition.add(new BoardPosition(boardPosition.getRow() + 1, boardPosition.getColumn() + 2));
            } else {
                if (state[boardPosition.getRow() + 1][boardPosition.getColumn() + 2].getPiece().isWhite() == state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {

                } else {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow() + 1, boardPosition.getColumn() + 2));
                }
            }
        }

        // Needs the row at 2 or more and the column at 6 or less.
        if ((boardPosition.getRow() - 2 >= 0) && (boardPosition.getColumn() + 1 < 8)) {
            if (state[boardPosition.getRow() - 2][boardPosition.getColumn() + 1].getPiece() == null) {
                listBoardPosition.add(new BoardPosition(boardPosition.getRow() - 2, boardPosition.getColumn() + 1));
            } else {
                if (state[boardPosition.getRow() - 2][boardPosition.getColumn() + 1].getPiece().isWhite() == state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {

                } else {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow() - 2, boardPosition.getColumn() + 1));
                }
            }
        }

        // Last jump; a knight in a corner gets at most two targets, for example (0,0) yields (2,1)
        // and (1,2).
        if ((boardPosition.getRow() - 1 >= 0) && (boardPosition.getColumn() + 2 < 8)) {
            if (state[boardPosition.getRow() - 1][boardPosition.getColumn() + 2].getPiece() == null) {
                listBoardPosition.add(new BoardPosition(boardPosition.getRow() - 1, boardPosition.getColumn() + 2));
            } else {
                if (state[boardPosition.getRow() - 1][boardPosition.getColumn() + 2].getPiece().isWhite() == state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {

                } else {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow() - 1, boardPosition.getColumn() + 2));
                }
            }
        }

        // Between 0 and 8 positions, each offset tested once.
        return listBoardPosition;
    }
}
