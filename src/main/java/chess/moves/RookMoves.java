/*
 * Generates target squares for this piece by scanning eight rays from the given square. The first
 * four are the straight lines along its row and column, and the other four are the diagonals,
 * scanned the same way as in BishopMoves. Each ray adds empty squares up to the first occupied
 * one, adds that square only when its colour differs from the mover's, and then stops.
 */
package chess.moves;

import java.util.ArrayList;

import chess.model.BoardPosition;
import chess.model.BoardSquare;

public class RookMoves extends Piece implements Movable {

    public RookMoves(boolean white) {
        super(white);
    }

    /**
     * Returns a new list ordered by increasing row, decreasing row, decreasing column, increasing
     * column, then the diagonals (+,+), (-,+), (-,-), (+,-). The start square's piece is read only
     * when a ray meets a piece. Example: on an otherwise empty board a piece at (0,0) gets 7
     * squares down its column, 7 along its row and 7 on its one diagonal, 21 in all.
     */
    @Override
    public ArrayList<BoardPosition> getMoves(BoardPosition boardPosition, BoardSquare[][] state) {

        ArrayList<BoardPosition> listBoardPosition = new ArrayList<BoardPosition>();
        listBoardPosition.clear();
        int i, j;

        // The straight rays start at the neighbouring square, and their loop bounds keep indices
        // within 0 to 7, so no separate bounds test is needed.
        for (i = boardPosition.getRow() + 1; i < 8; i++) {
            if (state[i][boardPosition.getColumn()].getPiece() != null) {
                // An opposite colour is a capture and is added; an own piece falls into the empty
                // else and is skipped.
                if (state[i][boardPosition.getColumn()].getPiece().isWhite() != state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {
                    listBoardPosition.add(new BoardPosition(i, boardPosition.getColumn()));
                } else {

                }
                // The break follows any occupied square, so the ray never passes through a piece.
                break;
            } else {
                listBoardPosition.add(new BoardPosition(i, boardPosition.getColumn()));
            }
        }

        // Ray toward lower rows, starting at row-1; from row 0 the loop body never runs.
        for (i = boardPosition.getRow() - 1; i >= 0; i--) {
            if (state[i][boardPosition.getColumn()].getPiece() != null) {
                if (state[i][boardPosition.getColumn()].getPiece().isWhite() != state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {
                        listBoardPosition.add(new BoardPosition(i, boardPosition.getColumn()));
                } else {

                }
                break;
            } else {
                listBoardPosition.add(new BoardPosition(i, boardPosition.getColumn()));
            }
        }


        // The column rays hold the row fixed and move j toward column 0 and then toward column 7.
        for (j = boardPosition.getColumn() - 1; j >= 0; j--) {
            if (state[boardPosition.getRow()][j].getPiece() != null) {
                if (state[boardPosition.getRow()][j].getPiece().isWhite() != state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {
                        listBoardPosition.add(new BoardPosition(boardPosition.getRow(), j));
                } else {

                }
                break;
            } else {
                listBoardPosition.add(new BoardPosition(boardPosition.getRow(), j));
            }
        }


        for (j = boardPosition.getColumn() + 1; j < 8; j++) {
            if (state[boardPosition.getRow()][j].getPiece() != null) {
                if (state[boardPosition.getRow()][j].getPiece().isWhite() != state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {
                    listBoardPosition.add(new BoardPosition(boardPosition.getRow(), j));
                } else {

                }
                break;
            } else {
                listBoardPosition.add(new BoardPosition(boardPosition.getRow(), j));
            }
        }


        // diagonal moves are included as well
        for (i = 1; i < 8; i++) {
            // The diagonal rays need an explicit bounds test because i counts to 7 whatever the
            // start is; once a ray is off the board the later iterations add nothing.
            if (boardPosition.getRow() + i < 8 && boardPosition.getColumn() + i < 8) {
                if (state[boardPosition.getRow() + i][boardPosition.getColumn() + i].getPiece() != null) {
                    if (state[boardPosition.getRow() + i][boardPosition.getColumn() + i].getPiece().isWhite() != state[boardPosition.getRow()][boardPosition.getColumn()].getPiece().isWhite()) {
                        listBoardPosition.add(new BoardPosition(boardPosition.getRow() + i, boardPosition.getColumn() + i));
                    }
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

        // No square is reached by two rays, so the list has no duplicates. It holds at most 27
        // positions: 14 straight plus 13 diagonal from a central square.
        return listBoardPosition;
    }
}
