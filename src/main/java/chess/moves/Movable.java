package chess.moves;

/**
 * Empty marker. Every Piece subclass is Movable through Piece.
 */
public interface Movable {
}
