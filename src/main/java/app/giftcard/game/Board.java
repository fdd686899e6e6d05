/*
 * Holds a connect-four grid of Cell objects, the player to move and a winner flag. reset refills
 * the grid and gives the move to FIRST. isWinningLine only reads cells and changes no field.
 */
package app.giftcard.game;

/**
 * Connect-four model. cells is indexed [col][row], with row 0 at the top.
 */
public class Board {

    public enum Player { FIRST, SECOND }

    public int numCols;
    public int numRows;
    public Cell[][] cells;
    public boolean hasWinner;
    public Player currentPlayer;

    public Board(int numCols, int numRows) {
        this.numCols = numCols;
        this.numRows = numRows;
        cells = new Cell[numCols][numRows];
        // Because reset runs here, no cell is null after construction.
        reset();
    }

    public void reset() {
        hasWinner = false;
        currentPlayer = Player.FIRST;
        for (int col = 0; col < numCols; col++) {
            for (int row = 0; row < numRows; row++) {
                cells[col][row] = new Cell();
            }
        }
    }

    /**
     * Walks the line from (col, row) along (dx, dy) to the board's edge; count is the run of p's
     * cells so far. True once four stand in a row.
     */
    public boolean isWinningLine(Player p, int dx, int dy, int col, int row, int count) {
        // Four is checked before the bounds, so a run of four that ends on the edge still wins.
        if (count == 4) return true;
        if (col < 0 || col >= numCols || row < 0 || row >= numRows) return false;
        Cell cell = cells[col][row];
        // A gap or the other player resets the run. For example, p p x p p p p gives counts 1, 2,
        // 0, 1, 2, 3, 4, which returns true.
        int run = !cell.empty && cell.player == p ? count + 1 : 0;
        return isWinningLine(p, dx, dy, col + dx, row + dy, run);
    }
}
