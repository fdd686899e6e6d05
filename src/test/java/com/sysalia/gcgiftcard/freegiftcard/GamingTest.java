/*
 * Covers the game list screen and the game screens it opens, under Robolectric. tap() scrolls the
 * list to a tile, lets the main looper lay it out and clicks it, returning the intent the list
 * started; each test checks that intent or builds the game screen from it. The wait between paid
 * games is kept as a boolean preference under PrefsHelper.gameKey, and the wait dialog's countdown
 * is driven by advancing the main looper's clock.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gjiazhe.panoramaimageview.PanoramaImageView;
import com.sysalia.gcgiftcard.freegiftcard.Blockinger.activities.BlockingMain;
import com.sysalia.gcgiftcard.freegiftcard.Mind.MainMemory;
import com.sysalia.gcgiftcard.freegiftcard.Mind.MainMind;
import com.sysalia.gcgiftcard.freegiftcard.Mind.MainPuzzel;
import com.sysalia.gcgiftcard.freegiftcard.Mind.MainSnakio;
import com.sysalia.gcgiftcard.freegiftcard.Mind.MainTap;
import com.sysalia.gcgiftcard.freegiftcard.Task.GamingActivity;
import com.sysalia.gcgiftcard.freegiftcard.chess.ChessMainActivity;
import com.sysalia.gcgiftcard.freegiftcard.connect4.MainActivityConnect4;
import com.sysalia.gcgiftcard.freegiftcard.g2048.Main2048;
import com.sysalia.gcgiftcard.freegiftcard.snakeAndLadder.SnakeAndLadderBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import app.giftcard.GiftCardDatabaseHelper;
import app.giftcard.PrefsHelper;

/** Game list: a tapped game opens, pays 100 and starts the one-hour wait; each game loads its page. */
@RunWith(RobolectricTestRunner.class)
public class GamingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle(Duration d) {
        // Advances the main looper's clock by d, running every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /** Taps the game tile at this place in the list and returns the screen it starts. */
    private static Intent tap(GamingActivity games, int position) {
        RecyclerView list = games.findViewById(R.id.game_list);
        list.scrollToPosition(position);
        // The view holder for a position exists only once the list has laid out after the scroll;
        // before that findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(games).getNextStartedActivity();
    }

    private boolean waiting() {
        // True while the hour wait is on; false when the preference was never written.
        return PrefsHelper.getBooleanPreference(app, PrefsHelper.gameKey, false);
    }

    @Test
    public void tappingAGameOpensItPaysAHundredAndStartsTheHourWait() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The shadow sensor manager is given a gyroscope so the screen finds one to listen to.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        ActivityController<GamingActivity> c = Robolectric.buildActivity(GamingActivity.class).setup();
        GamingActivity games = c.get();
        // The panorama header follows the gyroscope while the list is in front.
        View panorama = games.findViewById(R.id.panorama);
        assertTrue(panorama instanceof PanoramaImageView && panorama.isShown());
        // gyroObserver is the listener the screen registers with the sensor manager while it is
        // resumed.
        assertTrue(shadowOf(sensors).hasListener(games.gyroObserver));
        assertEquals("00", ((TextView) games.findViewById(R.id.total_spin)).getText().toString());

        assertEquals(BlockingMain.class.getName(), tap(games, 0).getComponent().getClassName());
        // The tap paid 100 coins into an empty balance.
        assertEquals("100", new GiftCardDatabaseHelper(app).getTotalAmount());
        assertTrue(waiting());
        // The game is in front; back on the list, the wait dialog counts the hour down.
        c.pause().stop();
        // Stopping removes the gyroscope listener and resuming registers it again, so the sensor
        // is watched only while the list is in front.
        assertFalse(shadowOf(sensors).hasListener(games.gyroObserver));
        c.restart().resume();
        assertTrue(shadowOf(sensors).hasListener(games.gyroObserver));
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        TextView left = wait.findViewById(R.id.txt_timer);
        // Hardly any clock time has passed since the tap, so the countdown reads 00:59:5 and a
        // digit.
        assertTrue(left.getText().toString(), left.getText().toString().matches("00:59:5\\d"));
        idle(Duration.ofMinutes(59));
        // After 59 more minutes the countdown shows 00:00 or 00:01, depending on when its last
        // tick ran, and the wait is still on.
        assertTrue(left.getText().toString(), left.getText().toString().matches("00:0[01]:\\d\\d"));
        assertTrue(waiting());
        idle(Duration.ofMinutes(1));
        // The full hour clears the wait preference.
        assertFalse(waiting());
        wait.findViewById(R.id.exit).performClick();
        assertTrue(games.isFinishing());
        c.pause().stop().destroy();
        // The next visit finds the list free.
        assertFalse(Robolectric.buildActivity(GamingActivity.class).setup().get().wait_dialog.isShowing());
    }

    @Test
    public void eachGameOpensItsOwnScreenAndPage() {
        Class<?>[] screens = {BlockingMain.class, Main2048.class, ChessMainActivity.class, SnakeAndLadderBoard.class,
                MainActivityConnect4.class, MainMind.class, MainPuzzel.class, MainMemory.class, MainTap.class, MainSnakio.class};
        // Chess and connect four draw their own boards; the others load a page from the assets.
        String[] pages = {"blockinger", "2048", null, "snakeandladder", null, "mind", "puzzle", "memory", "tap", "lilsquare"};
        GamingActivity games = Robolectric.buildActivity(GamingActivity.class).setup().get();
        for (int i = 0; i < screens.length; i++) {
            Intent intent = tap(games, i);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // The game screen is built from the very intent the tile started, so any extras it
            // carries reach it.
            Activity game = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            WebView page = game.findViewById(R.id.mainWebView);
            if (pages[i] == null) {
                assertNull(page);
                continue;
            }
            String url = shadowOf(page).getLastLoadedUrl(), prefix = "file:///android_asset/";
            assertEquals(prefix + pages[i] + "/index.html?lang=" + Locale.getDefault().getLanguage(), url);
            // The path between the prefix and the query must name an existing file under
            // src/main/assets, taken relative to the directory the tests run in.
            assertTrue(url, new File("src/main/assets", url.substring(prefix.length(), url.indexOf('?'))).isFile());
        }
    }

    @Test
    public void tapAndLilSquareKeepTheirPageWhenBroughtBack() {
        for (Class<? extends Activity> screen : List.of(MainTap.class, MainSnakio.class)) {
            ActivityController<? extends Activity> first = Robolectric.buildActivity(screen).setup();
            WebView page = first.get().findViewById(R.id.mainWebView);
            // A history entry past the first load stands for progress made inside the page.
            String reached = shadowOf(page).getLastLoadedUrl() + "#2"; // where the page has got to
            shadowOf(page).pushEntryToHistory(reached);
            Bundle state = new Bundle();
            first.saveInstanceState(state).pause().stop().destroy(); // turned, or let go in the background
            // Building the screen again from the saved bundle must bring back the reached entry
            // rather than reload the start page.
            page = Robolectric.buildActivity(screen).setup(state).get().findViewById(R.id.mainWebView);
            assertEquals(screen.getSimpleName(), reached, shadowOf(page).getLastLoadedUrl());
        }
    }
}
