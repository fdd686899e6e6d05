/*
 * Generates pawn target squares, with the pawn advancing along the column axis: white toward lower
 * columns and black toward higher ones. A pawn steps one square forward onto an empty square, or
 * two from its starting column when both squares are empty. It captures one square forward
 * diagonally, on row plus or minus one, only when that square holds a piece of the other colour.
 */
package chess.moves;

import java.util.ArrayList;

import chess.model.BoardPosition;
import chess.model.BoardSquare;

public class PawnMoves extends Piece {
    public PawnMoves(boolean white) {
        super(white);
    }

    /**
     * The start square must hold a piece, because its colour is read first to pick the branch.
     * Returns a new list holding the forward steps first, then the capture at row+1, then the
     * capture at row-1.
     */
    @Override
    public ArrayList<BoardPosition> getMoves(BoardPosition boardPosition, BoardSquare[][] state) {

        ArrayList<BoardPosition> listBoardPosition = new ArrayList<BoardPosition>();
        listBoardPosition.clear();

        if (state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {

            // For an on-board position the row tests always hold; only the column-1 test can fail,
            // at column 0.
            if (boardPosition.getRow() < 8 && boardPosition.getRow() >= 0 && boardPosition.getColumn() - 1 < 8 && boardPosition.getColumn() - 1 >= 0) {
                if (state[boardPosition.getRow()][boardPosition.getColumn() - 1].getPiece() == null) {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow(), boardPosition.getColumn() - 1));
                    // Column 6 is white's starting column, so column-2 is 4 and stays on the
                    // board. The two-step is tried only inside the one-step block, so a blocked
                    // first square blocks it too. Example: white at (3,6) with (3,5) and (3,4)
                    // empty gets both.
                    if (boardPosition.getColumn() == 6) { //INITIAL POSITION
                        if (state[boardPosition.getRow()][boardPosition.getColumn() - 2].getPiece() == null) {
                            listBoardPosition.add(new BoardPosition(boardPosition.getRow(), boardPosition.getColumn() - 2));
                        }
                    }
                }
            }

            // Diagonal capture toward a higher row; an empty or own-coloured square adds nothing.
            if (boardPosition.getRow() + 1 < 8 && boardPosition.getRow() + 1 >= 0 && boardPosition.getColumn() - 1 < 8 && boardPosition.getColumn() - 1 >= 0) {
                if (state[boardPosition.getRow() + 1][boardPosition.getColumn() - 1].getPiece() != null) {
                    if (state[boardPosition.getRow() + 1][boardPosition.getColumn() - 1].getPiece().isWhite() != state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {
                        listBoardPosition.add(new BoardPosition(boardPosition.getRow() + 1, boardPosition.getColumn() - 1));
                    }
                }
            }

            // Diagonal capture toward a lower row; from row 0 the row test fails.
            if (boardPosition.getRow() - 1 < 8 && boardPosition.getRow() - 1 >= 0 && boardPosition.getColumn() - 1 < 8 && boardPosition.getColumn() - 1 >= 0) {
                if (state[boardPosition.getRow() - 1][boardPosition.getColumn() - 1].getPiece() != null) {
                    if (state[boardPosition.getRow() - 1][boardPosition.getColumn() - 1].getPiece().isWhite() != state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {
                        listBoardPosition.add(new BoardPosition(boardPosition.getRow() - 1, boardPosition.getColumn() - 1));
                    }
                }
            }

        }

        else { //piece black

            // Black mirrors white using column+1, so this test fails only at column 7.
            if (boardPosition.getRow() < 8 && boardPosition.getRow() >= 0 && boardPosition.getColumn() + 1 < 8 && boardPosition.getColumn() + 1 >= 0) {
                if (state[boardPosition.getRow()][boardPosition.getColumn() + 1].getPiece() == null) {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow(), boardPosition.getColumn() + 1));
                    // Column 1 is black's starting column, so column+2 is 3 and stays on the
                    // board.
                    if (boardPosition.getColumn() == 1) { //INITIAL POSITION
                        if (state[boardPosition.getRow()][boardPosition.getColumn() + 2].getPiece() == null) {
                            listBoardPosition.add(new BoardPosition(boardPosition.getRow(), boardPosition.getColumn() + 2));
                        }
                    }
                }
            }
            // Example: black at (4,3) with a white piece at (5,4) adds (5,4) here.
            if (boardPosition.getRow() + 1 < 8 && boardPosition.getRow() + 1 >= 0 && boardPosition.getColumn() + 1 < 8 && boardPosition.getColumn() + 1 >= 0) {
                if (state[boardPosition.getRow() + 1][boardPosition.getColumn() + 1].getPiece() != null) {
                    if (state[boardPosition.getRow() + 1][boardPosition.getColumn() + 1].getPiece().isWhite() != state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {
                        listBoardPosition.add(new BoardPosition(boardPosition.getRow() + 1, boardPosition.getColumn() + 1));
                    }
                }
            }


            // Same capture toward a lower row; an own piece at (3,4) in the example above would be
            // left out.
            if (boardPosition.getRow() - 1 < 8 && boardPosition.getRow() - 1 >= 0 && boardPosition.getColumn() + 1 < 8 && boardPosition.getColumn() + 1 >= 0) {
                if (state[boardPosition.getRow() - 1][boardPosition.getColumn() + 1].getPiece() != null) {
                    if (state[boardPosition.getRow() - 1][boardPosition.getColumn() + 1].getPiece().isWhite() != state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {
                        listBoardPosition.add(new BoardPosition(boardPosition.getRow() - 1, boardPosition.getColumn() + 1));
                    }
                }
            }

        }


        return listBoardPosition;
    }
}
