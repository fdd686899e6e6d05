/*
 * Generates a bishop's target squares by walking four diagonal rays from the given square across
 * an 8x8 grid of BoardSquare cells. Each ray adds empty squares until it meets an occupied one.
 * That square is added only when its piece's colour differs from the moving piece's, and then the
 * ray stops.
 */
package chess.moves;

import java.util.ArrayList;

import chess.model.BoardPosition;
import chess.model.BoardSquare;

public class BishopMoves extends Piece {
    public BishopMoves(boolean white) {
        super(white);
    }

    /**
     * Returns a new list in ray order (+row,+col), (-row,+col), (-row,-col), (+row,-col). Every
     * index read in state must hold a non-null square, and the start square must hold a piece once
     * any scanned square is occupied. Example: a bishop at (3,3) with a same-colour piece at (5,5)
     * gets (4,4) from the first ray and nothing beyond it.
     */
    @Override
    public ArrayList<BoardPosition> getMoves(BoardPosition boardPosition, BoardSquare[][] state) {
        ArrayList<BoardPosition> listBoardPosition = new ArrayList<BoardPosition>();
        int i;

        // Once the ray leaves the board the bounds test fails, so the remaining iterations add
        // nothing.
        for (i = 1; i < 8; i++) {
            if (boardPosition.getRow() + i < 8 && boardPosition.getColumn() + i < 8) {
                if (state[boardPosition.getRow() + i][boardPosition.getColumn() + i].getPiece() != null) {
                    // Compares the colours of the target and the mover; an own piece blocks the
                    // ray without being added.
                    if (state[boardPosition.getRow() + i][boardPosition.getColumn() + i].getPiece().isWhite() != state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {
                        listBoardPosition.add(new BoardPosition(boardPosition.getRow() + i, boardPosition.getColumn() + i));
                    }
                    // The break runs for either colour, so no piece is ever jumped.
                    break;
                } else {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow() + i, boardPosition.getColumn() + i));
                }
            }
        }

        for (i = 1; i < 8; i++) {
            if (boardPosition.getRow() - i >= 0 && boardPosition.getColumn() + i < 8) {
                if (state[boardPosition.getRow() - i][boardPosition.getColumn() + i].getPiece() != null) {
                    if (state[boardPosition.getRow() - i][boardPosition.getColumn() + i].getPiece().isWhite() != state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {
                        listBoardPosition.add(new BoardPosition(boardPosition.getRow() - i, boardPosition.getColumn() + i));
                    }
                    break;
                } else {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow() - i, boardPosition.getColumn() + i));
                }
            }
        }

        for (i = 1; i < 8; i++) {
            if (boardPosition.getRow() - i >= 0 && boardPosition.getColumn() - i >= 0) {
                if (state[boardPosition.getRow() - i][boardPosition.getColumn() - i].getPiece() != null) {
                    if (state[boardPosition.getRow() - i][boardPosition.getColumn() - i].getPiece().isWhite() != state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {
                        listBoardPosition.add(new BoardPosition(boardPosition.getRow() - i, boardPosition.getColumn() - i));
                    }
                    break;
                } else {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow() - i, boardPosition.getColumn() - i));
                }
            }
        }

        for (i = 1; i < 8; i++) {
            if (boardPosition.getRow() + i < 8 && boardPosition.getColumn() - i >= 0) {
                if (state[boardPosition.getRow() + i][boardPosition.getColumn() - i].getPiece() != null) {
                    if (state[boardPosition.getRow() + i][boardPosition.getColumn() - i].getPiece().isWhite() != state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {
                        listBoardPosition.add(new BoardPosition(boardPosition.getRow() + i, boardPosition.getColumn() - i));
                    }
                    break;
                } else {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow() + i, boardPosition.getColumn() - i));
                }
            }
        }
        // Empty when every adjacent diagonal square is off the board or holds an own piece.
        return listBoardPosition;
    }
}
