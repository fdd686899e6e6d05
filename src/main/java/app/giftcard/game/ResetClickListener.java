/*
 * Click handler that restarts the connect-four game by handing its activity to
 * MainActivityConnect4.resetGame.
 */
package app.giftcard.game;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.connect4.MainActivityConnect4;

public class ResetClickListener implements View.OnClickListener {

    public final MainActivityConnect4 main;

    public ResetClickListener(MainActivityConnect4 main) {
        this.main = main;
    }

    @Override
    public void onClick(View view) {
        MainActivityConnect4.resetGame(main);
    }
}
