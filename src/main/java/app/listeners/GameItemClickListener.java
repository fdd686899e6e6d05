/*
 * Launches the game at a given list position when its item is tapped. Positions 0 to 9 map to ten
 * game activities, and the adapter binds this listener with the same index as the icon it draws.
 * Each case stores the intent on the adapter, starts the activity, then calls startGame, which
 * records the play reward and restarts the shared cooldown timer, and finally shows an ad. A
 * position outside 0 to 9 matches no case and does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Blockinger.activities.BlockingMain;
import com.sysalia.gcgiftcard.freegiftcard.Mind.MainMemory;
import com.sysalia.gcgiftcard.freegiftcard.Mind.MainMind;
import com.sysalia.gcgiftcard.freegiftcard.Mind.MainPuzzel;
import com.sysalia.gcgiftcard.freegiftcard.Mind.MainSnakio;
import com.sysalia.gcgiftcard.freegiftcard.Mind.MainTap;
import com.sysalia.gcgiftcard.freegiftcard.chess.ChessMainActivity;
import com.sysalia.gcgiftcard.freegiftcard.connect4.MainActivityConnect4;
import com.sysalia.gcgiftcard.freegiftcard.g2048.Main2048;
import com.sysalia.gcgiftcard.freegiftcard.snakeAndLadder.SnakeAndLadderBoard;

public class GameItemClickListener implements View.OnClickListener {
    /**
     * Row index captured at bind time; it alone selects the switch case.
     */
    public final int position;
    /**
     * Supplies the launching activity, the shared intent field and the ad shown after launch.
     */
    public final GameListAdapter adapter;

    public GameItemClickListener(GameListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Every case repeats the same four steps, and only the target class differs. Example:
        // tapping the second icon gives position 1 and opens Main2048.
        switch (position) {
            case 0:
                adapter.intent = new Intent(adapter.activity, BlockingMain.class);
                adapter.activity.startActivity(adapter.intent);
                // startGame inserts a 100-coin "Game Play" transaction and restarts the countdown
                // from remainingMillis. It runs on each tap, so each tap records its own
                // transaction.
                adapter.startGame();
                // The ad is shown after the game activity has been requested. Its argument is this
                // listener's string form.
                adapter.ad.showAd(String.valueOf(this));
                break;
            case 1:
                adapter.intent = new Intent(adapter.activity, Main2048.class);
                adapter.activity.startActivity(adapter.intent);
                adapter.startGame();
                adapter.ad.showAd(String.valueOf(this));
                break;
            case 2:
                adapter.intent = new Intent(adapter.activity, ChessMainActivity.class);
                adapter.activity.startActivity(adapter.intent);
                adapter.startGame();
                adapter.ad.showAd(String.valueOf(this));
                break;
            case 3:
                adapter.intent = new Intent(adapter.activity, SnakeAndLadderBoard.class);
                adapter.activity.startActivity(adapter.intent);
                adapter.startGame();
                adapter.ad.showAd(String.valueOf(this));
                break;
            case 4:
                adapter.intent = new Intent(adapter.activity, MainActivityConnect4.class);
                adapter.activity.startActivity(adapter.intent);
                adapter.startGame();
                adapter.ad.showAd(String.valueOf(this));
                break;
            case 5:
                adapter.intent = new Intent(adapter.activity, MainMind.class);
                adapter.activity.startActivity(adapter.intent);
                adapter.startGame();
                adapter.ad.showAd(String.valueOf(this));
                break;
            case 6:
                adapter.intent = new Intent(adapter.activity, MainPuzzel.class);
                adapter.activity.startActivity(adapter.intent);
                adapter.startGame();
                adapter.ad.showAd(String.valueOf(this));
                break;
            case 7:
                adapter.intent = new Intent(adapter.activity, MainMemory.class);
                adapter.activity.startActivity(adapter.intent);
                adapter.startGame();
                adapter.ad.showAd(String.valueOf(this));
                break;
            case 8:
                adapter.intent = new Intent(adapter.activity, MainTap.class);
                adapter.activity.startActivity(adapter.intent);
                adapter.startGame();
                adapter.ad.showAd(String.valueOf(this));
                break;
            case 9:
                adapter.intent = new Intent(adapter.activity, MainSnakio.class);
                adapter.activity.startActivity(adapter.intent);
                adapter.startGame();
                adapter.ad.showAd(String.valueOf(this));
                break;
        }
    }
}
