/*
 * Mutable row and column pair naming one square of the board; the getters return the public
 * fields.
 */
package chess.model;

public class BoardPosition {
    public int row;
    public int column;

    public BoardPosition(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }
}
