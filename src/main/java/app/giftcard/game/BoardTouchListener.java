/*
 * Turns a lifted finger into a move. getColumnAt maps the x coordinate to a column, and dropPiece
 * is called only when that column is not -1.
 */
package app.giftcard.game;

import android.view.MotionEvent;
import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.connect4.MainActivityConnect4;

/**
 * When the finger lifts, drops a piece in the touched column.
 */
public class BoardTouchListener implements View.OnTouchListener {

    public final MainActivityConnect4 main;

    public BoardTouchListener(MainActivityConnect4 main) {
        this.main = main;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int col = MainActivityConnect4.getColumnAt(main, event.getX());
            if (col != -1) {
                MainActivityConnect4.dropPiece(main, col);
            }
        }
        // True for every action, so the view keeps getting the gesture through to ACTION_UP.
        return true;
    }
}
