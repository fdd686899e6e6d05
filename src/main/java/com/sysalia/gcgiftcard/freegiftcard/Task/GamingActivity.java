/*
 * Shows the game list screen: a gyroscope-tilted panorama, the balance, a single-column
 * RecyclerView backed by GameListAdapter, and a cooldown countdown. The countdown state lives in
 * static fields of GameListAdapter (cooldownMillis, remainingMillis, running, endTime, timer,
 * timeText), so the adapter and this activity read and write the same values. onStart restores
 * that state from "prefs25" and restarts a GamingCountdownTimer if time remains; onStop saves it
 * and cancels the timer. onResume registers the gyroscope listener and onStop unregisters it.
 * While PrefsHelper.gameKey is set, a non-cancelable waiting dialog shows the countdown.
 */
package com.sysalia.gcgiftcard.freegiftcard.Task;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.sysalia.gcgiftcard.freegiftcard.MainActivity;
import com.sysalia.gcgiftcard.freegiftcard.R;
import com.gjiazhe.panoramaimageview.PanoramaImageView;
import com.gjiazhe.panoramaimageview.GyroscopeObserver;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.giftcard.GiftCardDatabaseHelper;
import app.giftcard.PrefsHelper;
import app.listeners.GameListAdapter;
import app.listeners.GamingActivityCloseListener;
import app.listeners.GamingActivityDismissListener;
import app.listeners.GamingActivityMainCardsListener;
import app.listeners.GamingCountdownTimer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static app.listeners.GameListAdapter.cooldownMillis;
import static app.listeners.GameListAdapter.endTime;
import static app.listeners.GameListAdapter.remainingMillis;
import static app.listeners.GameListAdapter.running;
import static app.listeners.GameListAdapter.timeText;
import static app.listeners.GameListAdapter.timer;

public class GamingActivity extends AppCompatActivity {
    /**
     * Static, so it refers to the timer text of the waiting dialog built by the most recently
     * created instance.
     */
    public static TextView txt_timer;
    public TextView totalSpinText;
    public Dialog wait_dialog;
    public RecyclerView recyclerView;
    /**
     * Created in onCreate, registered with the sensor manager in onResume and unregistered in
     * onStop.
     */
    public GyroscopeObserver gyroObserver;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaming);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd startAppAd = new StartAppAd(this);
        startAppAd = new StartAppAd(this);

        totalSpinText = findViewById(R.id.total_spin);

        ImageView gift = findViewById(R.id.gift);
        gift.setOnClickListener(new GamingActivityMainCardsListener(this));

        // Balance precedence: the last withdraw amount if present, otherwise the total, otherwise
        // "00".
        GiftCardDatabaseHelper databaseHelper = new GiftCardDatabaseHelper(this);
        String total = databaseHelper.getTotalAmount();
        String lastWithdraw = databaseHelper.getLastWithdrawAmount();
        if (lastWithdraw==null){
            if (total==null){
                totalSpinText.setText("00");
            }
            else{
                totalSpinText.setText(total);
            }
        }
        else{
            totalSpinText.setText(lastWithdraw);
        }
        PanoramaImageView panoramaImageView = findViewById(R.id.panorama);
        recyclerView = findViewById(R.id.game_list);
        // One span in a vertical grid makes a plain single-column list.
        GridLayoutManager manager = new GridLayoutManager(GamingActivity.this, 1, RecyclerView.VERTICAL, false);
        // The adapter receives the StartAppAd created above.
        GameListAdapter adapter = new GameListAdapter(GamingActivity.this, startAppAd);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        TextView title = findViewById(R.id.title_main);
        title.setText(MainActivity.statusText);

        gyroObserver = new GyroscopeObserver();
        // Limits the observed tilt to PI / 9 radians, which is 20 degrees.
        gyroObserver.setMaxRotateRadian(Math.PI / 9);
        panoramaImageView.setGyroscopeObserver(gyroObserver);
        wait_dialog = new Dialog(GamingActivity.this);
        wait_dialog.setContentView(R.layout.count_timer);
        wait_dialog.setCancelable(false);
        // txt_timer is bound on every onCreate, whether or not the dialog is shown, so
        // updateTimerText has a target.
        txt_timer = wait_dialog.findViewById(R.id.txt_timer);
        // On first launch onResume runs right after onCreate and attaches
        // GamingActivityDismissListener to the same button, replacing the
        // GamingActivityCloseListener set here.
        if (PrefsHelper.getBooleanPreference(getApplicationContext(), PrefsHelper.gameKey, false)) {
            Button exitBtn = wait_dialog.findViewById(R.id.exit);
            wait_dialog.show();
            exitBtn.setOnClickListener(new GamingActivityCloseListener(this));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Register the gyroscope observer and reset its rotation state.
        GyroscopeObserver observer = gyroObserver;
        // onStop sets the manager to null after unregistering, so it is fetched again on every
        // resume that follows a stop.
        if (observer.sensorManager == null) {
            observer.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        }
        Sensor gyroscope = observer.sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        // SENSOR_DELAY_FASTEST asks for gyroscope readings as often as the device can deliver
        // them.
        observer.sensorManager.registerListener(observer, gyroscope, SensorManager.SENSOR_DELAY_FASTEST);
        // Clears the observer's last timestamp and accumulated X and Y rotation each time the
        // activity resumes.
        observer.lastTimestamp = 0L;
        observer.rotateRadianY = 0.0;
        observer.rotateRadianX = 0.0;
        // The waiting dialog is shown again on each resume while the game flag is set.
        if (PrefsHelper.getBooleanPreference(getApplicationContext(), PrefsHelper.gameKey, false)) {
            Button exitBtn = wait_dialog.findViewById(R.id.exit);
            wait_dialog.show();
            exitBtn.setOnClickListener(new GamingActivityDismissListener(this));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restores the shared countdown state; with nothing saved it starts at the full
        // cooldownMillis and not running.
        SharedPreferences prefs = getSharedPreferences("prefs25", MODE_PRIVATE);
        remainingMillis = prefs.getLong("millisLeft1", cooldownMillis);
        running = prefs.getBoolean("timerRunning1", false);
        updateTimerText();
        enforceTimeLimit();
        if (running) {
            // Timer is already running, calculate the end time.
            endTime = prefs.getLong("endTime1", 0);
            // Recomputed from the saved end time so time spent while stopped is counted. Example:
            // endTime 90 seconds ahead gives remainingMillis 90000.
            remainingMillis = endTime - System.currentTimeMillis();
            // The end time passed while stopped: running is cleared so enforceTimeLimit clears the
            // game flag and resets to the full cooldown.
            if (remainingMillis < 0) {
                remainingMillis = 0;
                running = false;
                updateTimerText();
                enforceTimeLimit();
            } else {
                // Sets endTime to now plus the remaining time, which matches the saved end time
                // apart from the milliseconds elapsed since the line above.
                endTime = System.currentTimeMillis() + remainingMillis;
                // A new countdown ticking every 1000 ms replaces the shared timer field; onStop
                // cancels it.
                timer = new GamingCountdownTimer(this, remainingMillis, 1000).start();
                running = true;
                enforceTimeLimit();
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregister the gyroscope observer.
        GyroscopeObserver observer = gyroObserver;
        SensorManager sensorManager = observer.sensorManager;
        // Unregisters only when a manager is held, and clears it so onResume fetches and registers
        // again.
        if (sensorManager != null) {
            sensorManager.unregisterListener(observer);
            observer.sensorManager = null;
        }
        SharedPreferences.Editor editor = getSharedPreferences("prefs25", MODE_PRIVATE).edit();
        // running is saved as true while counting down, so the next onStart resumes from endTime;
        // apply() writes asynchronously.
        editor.putLong("millisLeft1", remainingMillis);
        editor.putBoolean("timerRunning1", running);
        editor.putLong("endTime1", endTime);
        editor.apply();

        // Cancel the timer if it is still running.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Static forwarders that let other classes refresh this activity's timer text or run its
     * time-limit check.
     */
    public static void refreshTimerText(GamingActivity gamingActivity) {
        gamingActivity.updateTimerText();
    }

    public static void checkTimeLimit(GamingActivity gamingActivity) {
        gamingActivity.enforceTimeLimit();
    }

    /**
     * Running: only the text is refreshed. Stopped with less than cooldownMillis left: the game
     * flag is cleared and the full cooldown restored. Stopped at the full cooldown: nothing
     * changes.
     */
    public final void enforceTimeLimit() {
        if (running) {
            // Timer is running, update the display of time remaining.
            System.out.print("hsduh");
            updateTimerText();
        } else if (remainingMillis < cooldownMillis) {
            // Timer has finished: clear the waiting flag and reset to the full cooldown.
            PrefsHelper.setBooleanPreference(getApplicationContext(), PrefsHelper.gameKey, false);
            remainingMillis = cooldownMillis;
            updateTimerText();
        }
    }

    /**
     * Hours within a day and minutes and seconds within an hour. Example: 5025000 ms gives
     * "01:23:45". The shared timeText is always set, but the dialog text is only written while the
     * game flag is set.
     */
    public final void updateTimerText() {
        int hours = (int) TimeUnit.MILLISECONDS.toHours(remainingMillis) - (int) TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(remainingMillis));
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(remainingMillis) - (int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(remainingMillis));
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(remainingMillis) - (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingMillis));
        timeText = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        if (PrefsHelper.getBooleanPreference(getApplicationContext(), PrefsHelper.gameKey, false)) {
            txt_timer.setText(timeText);
        }
    }

}
