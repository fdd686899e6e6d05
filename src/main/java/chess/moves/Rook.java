/*
 * Lists a rook's reachable squares on an 8 by 8 grid. For each of four directions, it steps from
 * the start square until it leaves the board or meets a piece. Empty squares are added along the
 * way. An occupied square is added only when its piece has the other colour, and the ray stops
 * there either way.
 */
package chess.moves;

import java.util.ArrayList;

import chess.model.BoardPosition;
import chess.model.BoardSquare;

/**
 * Straight rays along the row and the column only, each nearest square first. A ray ends at the
 * first occupied square, which is kept only for the other colour.
 */
public class Rook extends Piece {

    public Rook(boolean white) {
        super(white);
    }

    @Override
    public ArrayList<BoardPosition> getMoves(BoardPosition boardPosition, BoardSquare[][] state) {
        ArrayList<BoardPosition> listBoardPosition = new ArrayList<BoardPosition>();
        // These are row and column deltas. With no diagonal pairs, the rook cannot move
        // diagonally.
        int[][] directions = {{1, 0}, {-1, 0}, {0, -1}, {0, 1}};
        for (int[] d : directions) {
            int i = boardPosition.getRow() + d[0];
            int j = boardPosition.getColumn() + d[1];
            while (i >= 0 && i < 8 && j >= 0 && j < 8) {
                // Each ray starts one step away, so the rook's own square is never checked. For
                // example, a rook at (7, 0) with its own pawn at (6, 0) gets nothing in that
                // direction.
                if (state[i][j].getPiece() != null) {
                    if (state[i][j].getPiece().isWhite() != isWhite()) {
                        listBoardPosition.add(new BoardPosition(i, j));
                    }
                    break;
                }
                listBoardPosition.add(new BoardPosition(i, j));
                i += d[0];
                j += d[1];
            }
        }
        return listBoardPosition;
    }
}
