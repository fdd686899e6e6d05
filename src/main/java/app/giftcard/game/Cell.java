/*
 * One board square: empty while unfilled, with player naming its owner once filled.
 */
package app.giftcard.game;

public class Cell {
    public boolean empty = true;
    public Board.Player player;
}
