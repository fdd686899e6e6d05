/*
 * Lists ten game icons in a RecyclerView and manages one app-wide cooldown for game play. The
 * cooldown state is static: remainingMillis, running, endTime, timer and timeText are shared by
 * all adapter instances and are written by GameCountdownTimer and GamingCountdownTimer. Tapping an
 * icon leads through GameItemClickListener to startGame, which records a reward, starts a
 * one-second timer over the remaining time and sets the game preference. Ticks update
 * remainingMillis and the shown text, and the finish refills the cooldown to one hour.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.giftcard.GiftCardDatabaseHelper;
import app.giftcard.PrefsHelper;
import com.sysalia.gcgiftcard.freegiftcard.R;
import com.sysalia.gcgiftcard.freegiftcard.Task.GamingActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;

import com.bumptech.glide.Glide;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class GameListAdapter extends RecyclerView.Adapter {
    /**
     * One hour in milliseconds (60 × 60 × 1000), the length a fresh cooldown starts from.
     */
    public static long cooldownMillis = 3600000;
    /**
     * Wall-clock time at which the current cooldown ends, computed in startGame.
     */
    public static long endTime;
    public static long remainingMillis;
    public static String timeText = "a";
    public static CountDownTimer timer;
    /**
     * True while a countdown started by startGame is active; cleared by either countdown timer's
     * onFinish.
     */
    public static boolean running;
    public Activity activity;
    public int gameIcons[] = new int[]{R.drawable.game1, R.drawable.game2,
            R.drawable.game3, R.drawable.game4, R.drawable.game5, R.drawable.game6, R.drawable.game7, R.drawable.game8,
            R.drawable.game9, R.drawable.game10};
    public Intent intent;
    public StartAppAd ad;

    public GameListAdapter(GamingActivity activity, StartAppAd ad) {
        this.activity = activity;
        this.ad = ad;
    }

    /**
     * While a countdown runs, this only redraws the text. When idle with less than an hour left,
     * it clears the game preference and refills remainingMillis to one hour, so the next startGame
     * counts a full hour. When idle at exactly an hour or more, nothing changes.
     */
    public final void checkCountdown() {
        if (running) {
            System.out.print("hsduh");
            updateTimerText();
        } else if (remainingMillis < cooldownMillis) {
            PrefsHelper.setBooleanPreference(activity.getApplicationContext(), PrefsHelper.gameKey, false);
            remainingMillis = cooldownMillis;
            updateTimerText();
        }
    }

    public static void onCountdownFinished(GameListAdapter adapter) {
        adapter.checkCountdown();
    }

    public final void updateTimerText() {
        // Splits remainingMillis into h:m:s by subtracting the whole larger unit. Example:
        // 3,725,000 ms gives 1 hour, 62−60=2 minutes and 3725−3720=5 seconds, so "01:02:05".
        int h = (int) TimeUnit.MILLISECONDS.toHours(remainingMillis) - (int) TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(remainingMillis));
        int m = (int) TimeUnit.MILLISECONDS.toMinutes(remainingMillis) - (int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(remainingMillis));
        int s = (int) TimeUnit.MILLISECONDS.toSeconds(remainingMillis) - (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingMillis));
        timeText = String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
        // The label is written only while gameKey is true. After a reset clears it, the text is
        // computed but not displayed.
        if (PrefsHelper.getBooleanPreference(activity.getApplicationContext(), PrefsHelper.gameKey, false)) {
            GamingActivity.txt_timer.setText(timeText);
        }
    }

    public static void refreshCountdown(GameListAdapter adapter) {
        adapter.updateTimerText();
    }

    @Override
    public int getItemCount() {
        return gameIcons.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameViewHolder viewHolder = (GameViewHolder) holder;
        Glide.with(activity).load(gameIcons[position]).into(viewHolder.thumbnail);
        // A new listener is created on each bind, so the captured position matches the row the
        // holder currently shows.
        viewHolder.itemView.setOnClickListener(new GameItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(
                viewGroup.getContext()).inflate(R.layout.gameitem, null);
        return new GameViewHolder(itemView);
    }

    public void startGame() {
        // Each call opens a new database helper and records 100 coins under "Game Play".
        GiftCardDatabaseHelper wallet = new GiftCardDatabaseHelper(activity);
        wallet.insertTransaction("Game Play", 100);
        endTime = System.currentTimeMillis() + remainingMillis;

        // A countdown already running is replaced, so only one timer updates the shared state.
        if (timer != null) timer.cancel();
        // Ticks every second over remainingMillis as it stands at this call; checkCountdown while
        // idle sets that to the full hour.
        timer = new GameCountdownTimer(this, remainingMillis, 1000);
        timer.start();
        // running is set before checkCountdown, so that call only redraws the text rather than
        // resetting the cooldown.
        running = true;
        checkCountdown();
        // Once gameKey is set, later ticks write the label in GamingActivity.
        PrefsHelper.setBooleanPreference(activity.getApplicationContext(), PrefsHelper.gameKey, true);
    }

    public class GameViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public GameViewHolder(
                View convertView) {
            super(convertView);
            thumbnail = (ImageView) convertView
                    .findViewById(R.id.game_thumb);
        }
    }
}
