/*
 * Runs a special-video screen whose card, when online, gets a click listener holding a StartApp
 * ad, and which shows the user's balance from GiftCardDatabaseHelper. A one-hour lockout countdown
 * is persisted in the "prefs3" preferences: onStop saves the remaining time, running flag and end
 * time, and onStart restores them and either resumes the countdown or resets it.
 * PrefsHelper.specialVideoKey gates the lockout dialog and the writing of its timer text, and
 * applyDailyLimit clears that key once a stopped countdown has used any of its limit.
 * startInitialCountDown starts a separate two-second SpecialVideoCoinTimer with a fresh database
 * helper.
 */
package com.sysalia.gcgiftcard.freegiftcard.Task;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import com.sysalia.gcgiftcard.freegiftcard.MainActivity;
import com.sysalia.gcgiftcard.freegiftcard.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.giftcard.GiftCardDatabaseHelper;
import app.giftcard.PrefsHelper;
import app.listeners.SpecialVideoMainCardsListener;
import app.listeners.SpecialVideoCloseListener;
import app.listeners.SpecialVideoWatchClickListener;
import app.listeners.ConnectionRetryClickListener;
import app.listeners.SpecialVideoCoinTimer;
import app.listeners.SpecialVideoCountdownTimer;
import com.bumptech.glide.Glide;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SpecialVideo extends AppCompatActivity{
    public TextView timerText;
    public Dialog countTimerDialog,spareDialog,limitDialog;
    public TextView totalSpinText;
    public Button retryButton;
    /**
     * 60*60*1000 is 3,600,000 ms, a one-hour lockout.
     */
    private static final long timelimit=60*60*1000;
    /**
     * Remaining lockout time in ms; it is formatted by updateTimerText and saved in onStop.
     */
    public long millisLeft;
    public String timeText="a";
    public boolean timerRunning;
    public CountDownTimer countDownTimer;
    /**
     * Wall-clock end of a running countdown in ms since the epoch; onStart uses it to account for
     * time spent stopped.
     */
    public long endTime;
    public int spinCount = 1;
    public CardView specialVideoCard;
    public void startInitialCountDown() {

        GiftCardDatabaseHelper myDB=new GiftCardDatabaseHelper(SpecialVideo.this);
        // Runs for 2000 ms with a 1000 ms tick interval, and the timer receives this activity and
        // the database helper.
        new SpecialVideoCoinTimer(this,2000,1000,myDB).start();

    }

    /**
     * Returns true whenever any active network is reported; it does not check whether that network
     * is connected.
     */
    public final boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null;
        return isConnected;

    }

    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the superclass back handling.
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_video);
        // The SDK is initialised before the ad objects are created; startAppAd is handed to the
        // video card's listener below.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd startAppAd = new StartAppAd(this);
        StartAppAd startAppAd2 = new StartAppAd(this);
        // Not cancelable; the dialog is created here but shown only where the code below calls
        // show.
        countTimerDialog = new Dialog(this);
        countTimerDialog.setContentView(R.layout.count_timer);
        countTimerDialog.setCancelable(false);

        ImageView homePage=(ImageView)findViewById(R.id.gift);
        homePage.setOnClickListener(new SpecialVideoMainCardsListener(this));
        TextView header=(TextView)findViewById(R.id.title_main);
        String head=MainActivity.statusText;
        header.setText(head);


        ImageView coinImage =findViewById(R.id.dollar);
        Glide.with(this).load(R.drawable.coins).into(coinImage);
        Button btn_exit = countTimerDialog.findViewById(R.id.exit);
        // timerText starts bound to countTimerDialog and is rebound below when the lockout dialog
        // is shown.
        timerText = countTimerDialog.findViewById(R.id.txt_timer);

        // While specialVideoKey is set, a separate lockout dialog is shown and timerText points
        // into it, so updateTimerText updates the visible countdown.
        if(PrefsHelper.getBooleanPreference(getApplicationContext(),PrefsHelper.specialVideoKey,false))
        {
            limitDialog=new Dialog(this);
            limitDialog.setContentView(R.layout.count_timer);
            Button btn_exit2 = limitDialog.findViewById(R.id.exit);
            timerText = limitDialog.findViewById(R.id.txt_timer);
            limitDialog.show();
            btn_exit2.setOnClickListener(new SpecialVideoCloseListener(this));
        }



        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        totalSpinText = (TextView) findViewById(R.id.total_spin);
        specialVideoCard =(CardView)findViewById(R.id.svideo);
        // Offline, the video card gets no click listener and a non-cancelable retry dialog is
        // shown instead.
        if (isOnline()) {
            GiftCardDatabaseHelper myDB = new GiftCardDatabaseHelper(SpecialVideo.this);
            String totalSpin = myDB.getTotalAmount();
            String lastspin = myDB.getLastWithdrawAmount();
            // Balance precedence: the last withdraw amount if present, else the total amount, else
            // "00".
            if (lastspin == null) {
                if (totalSpin == null) {
                    totalSpinText.setText("00");
                } else {
                    totalSpinText.setText(totalSpin);
                }
            } else {
                totalSpinText.setText(lastspin);
            }
            specialVideoCard.setOnClickListener(new SpecialVideoWatchClickListener(this,startAppAd));


        } else {
            View no_net = getLayoutInflater().inflate(R.layout.dialog_no_internet, null, false);
            Dialog alertDialog = new Dialog(SpecialVideo.this);
            alertDialog.setContentView(no_net);
            alertDialog.setCancelable(false);
            retryButton = (Button) no_net.findViewById(R.id.retrye);
            retryButton.setOnClickListener(new ConnectionRetryClickListener(this, alertDialog));
            alertDialog.show();
        }


    }

    /**
     * Restores the countdown saved by onStop; with nothing saved, millisLeft defaults to the
     * one-hour limit and applyDailyLimit changes nothing.
     */
    public void onStart() {
        super.onStart();

        SharedPreferences prefs = getSharedPreferences("prefs3", MODE_PRIVATE);
        millisLeft = prefs.getLong("millisLeft1",timelimit);
        timerRunning = prefs.getBoolean("timerRunning1", false);
        updateTimerText();
        applyDailyLimit();

        if (timerRunning) {
            endTime = prefs.getLong("endTime1", 0);
            // For an end time 600,000 ms after now, a ten-minute countdown resumes; an end time
            // already past gives a negative value.
            millisLeft = endTime - System.currentTimeMillis();
            // An expired countdown is stopped at zero, and applyDailyLimit then clears
            // specialVideoKey and restores the full hour.
            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
                updateTimerText();
                applyDailyLimit();

            } else {
                startCountDown();
            }
        }
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Saves the countdown state before cancelling the timer, so onStart can resume from the stored
     * end time.
     */
    public void onStop() {
        super.onStop();
        SharedPreferences prefs = getSharedPreferences("prefs3", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("millisLeft1", millisLeft);
        editor.putBoolean("timerRunning1", timerRunning);
        editor.putLong("endTime1", endTime);

        editor.apply();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public final void startCountDown() {
        // The absolute end time is set before the timer starts so that onStop can persist it.
        endTime = System.currentTimeMillis() + millisLeft;

        countDownTimer = new SpecialVideoCountdownTimer(this,millisLeft,1000).start();
        timerRunning = true;
        applyDailyLimit();
    }

    /**
     * Hours are taken modulo one day; for the full 3,600,000 ms, hours = 1, minutes = 60 - 60 = 0
     * and seconds = 3600 - 3600 = 0, giving "01:00:00".
     */
    public final void updateTimerText() {
        int hours = (int) (TimeUnit.MILLISECONDS.toHours(millisLeft) -
                TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft)));

        int minutes = (int) (TimeUnit.MILLISECONDS.toMinutes(millisLeft) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft)));

        int seconds = (int) (TimeUnit.MILLISECONDS.toSeconds(millisLeft) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft)));

        // Update the timeText string with the formatted time
        timeText = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);

        if(PrefsHelper.getBooleanPreference(getApplicationContext(),PrefsHelper.specialVideoKey,false)){
            timerText.setText(timeText);
        }
    }

        /**
         * A running countdown only redraws its text; a stopped one with less than an hour left
         * clears specialVideoKey and restores the full limit.
         */
        public final void applyDailyLimit ()
        {
            if (timerRunning) {
                System.out.print("hsduh");
                updateTimerText();
            } else {
                if (millisLeft < timelimit) {
                    PrefsHelper.setBooleanPreference(getApplicationContext(), PrefsHelper.specialVideoKey, false);
                    millisLeft = timelimit;
                    updateTimerText();
                }
        }
        }


}
