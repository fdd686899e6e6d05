/*
 * Runs a daily scratch-card screen that shows a random prize amount from prizes, the user's
 * balance from GiftCardDatabaseHelper and the number of scratches left today. The
 * remaining-scratch count and its date live in the "mypref2" preferences and are reset to 10
 * whenever the stored date is not today. A lockout countdown is persisted in "prefs10": onStop
 * saves the remaining time, running flag and end time, and onStart restores them and either
 * resumes the countdown or resets it. The timer dialog is shown and its text written only while
 * PrefsHelper.scratchCardKey is true, and applyDailyLimit clears that key once a stopped countdown
 * has used any of its limit.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import com.sysalia.gcgiftcard.freegiftcard.MainActivity;
import com.sysalia.gcgiftcard.freegiftcard.R;
import com.cooltechworks.views.ScratchTextView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.giftcard.GiftCardDatabaseHelper;
import app.giftcard.PrefsHelper;
import app.listeners.ScratchTimer;
import app.listeners.ScratchHomeClickListener;
import app.listeners.ScratchInternetCheckListener;
import app.listeners.ScratchCancelListener;
import app.listeners.ScratchCloseClickListener;
import app.listeners.ScratchDialogOkListener;
import app.listeners.ScratchDialogCancelListener;
import app.listeners.ScratchExitClickListener;
import app.listeners.ScratchRevealListener;
import app.listeners.ScratchClickListener;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class Scratch_activity extends AppCompatActivity {
    public Dialog extraDialog;
    public CardView retry;
    public Dialog countTimerDialog;
    public TextView totalSpinText;
    public Button retryButton;
    /**
     * 60*60*24*1000 is 86,400,000 ms, a 24-hour lockout; the product stays below the int maximum
     * of about 2.1 billion, so the int arithmetic does not overflow before it is widened to long.
     */
    public static final long timelimit=60*60*24*1000;
    /**
     * Remaining lockout time in ms; it is formatted by updateTimerText and saved in onStop.
     */
    public long millisLeft;
    public String timeText="a";
    public TextView timerText;
    public boolean timerRunning;
    public CountDownTimer countDownTimer;
    /**
     * Wall-clock instant, in ms since the epoch, at which a running countdown ends; onStart uses
     * it to subtract time that passed while the screen was stopped.
     */
    public long endTime;
    /**
     * Prize amounts as text; onCreate draws one at random, so an amount's chance equals its share
     * of the entries.
     */
    public String prizes[] = {"10","20","23","27","17","21","50","100","10","20","23","27","17","21","29","35","10","20","23","27","17","21","29","35","10","20","23","27","17","21","50","100","10","20","23","27","17","21","29","35","10","20","23","27","17","21","29","35","10","20","23","27","17","21","50","100","10","20","23","27","17","21","29","35","10","20","23","27","17","21","29","35","10","20","23","27","17","21","50","100","10","20","23","27","17","21","29","35","10","20","23","27","17","21","29","35","10","20","23","27","17","21","50","100","10","20","23","27","17","21","29","35","10","20","23","27","17","21","29","35","10","20","23","27","17","21","50","100","10","20","23","27","17","21","29","35","10","20","23","27","17","21","29","35","10","20","23","27","17","21","50","100","10","20","23","27","17","21","29","35","10","20","23","27","17","21","29","35","10","20","23","27","17","21","50","100","10","20","23","27","17","21","29","35","10","20","23","27","17","21","29","35","10","20","23","27","17","21","50","100","10","20","23","27","17","21","29","35","10","20","23","27","17","21","29","35","10","20","23","27","17","21","50","100","10","20","23","27","17","21","29","35","10","20","23","27","17","21","29","35","10","20","23","27","17","21","50","100","10","20","23","27","17","21","29","35","10","20","23","27","17","21","29","35","10","20","23","27","17","21","50","100","10","20","23","27","17","21","29","35","10","20","23","27","17","21","29","35","10","20","23","27","17","21","50","100","10","20","23","27","17","21","29","35","10","20","23","27","17","21","29","35","10","20","23","27","17","21","50","100","10","20","23","27","17","21","29","35","10","20","23","27","17","21","29","35","10","20","23","27","17","21","50","100","10","20","23","27","17","21","29","35","10","20","23","27","17","21","29","35","10","20","23","27","17","21","50","100"};

    @Override
    public void onBackPressed() {
        // Closes the screen directly without calling the superclass handler.
        finish();
    }

    /**
     * Static, so its value is shared by every instance of this activity and outlives any single
     * one.
     */
    public static int scratchesLeft;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scretch);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageView coinImage =findViewById(R.id.dollar);
        Glide.with(this).load(R.drawable.coins).into(coinImage);



        retry=(CardView)findViewById(R.id.retry);
        LinearLayout ll=(LinearLayout)findViewById(R.id.buttonn);
        totalSpinText=(TextView)findViewById(R.id.total_spin);
        LinearLayout ll2=(LinearLayout)findViewById(R.id.header);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd startAppAd = new StartAppAd(this);
        StartAppAd startAppAd2 = new StartAppAd(this);
        ImageView homePage=(ImageView)findViewById(R.id.gift);
        homePage.setOnClickListener(new ScratchHomeClickListener(this));
        // The timer dialog is built before any check so timerText is already bound when onStart
        // later calls updateTimerText.
        countTimerDialog=new Dialog(this);
        countTimerDialog.setContentView(R.layout.count_timer);
        timerText=countTimerDialog.findViewById(R.id.txt_timer);
        TextView header=(TextView)findViewById(R.id.title_main);
        // Header text comes from MainActivity's static statusText field.
        String head=MainActivity.statusText;
        header.setText(head);
        retry.setVisibility(View.INVISIBLE);
        // The balance is read only when online; offline, a blocking retry dialog is shown instead
        // and the balance text keeps its layout value.
        if(isOnline())
        {
            GiftCardDatabaseHelper myDB = new GiftCardDatabaseHelper(Scratch_activity.this);
            String totalSpin = myDB.getTotalAmount();
            String lastspin = myDB.getLastWithdrawAmount();
            // Balance precedence: the last withdraw amount if present, else the total amount, else
            // "00"; with no last withdraw and a total of "40", the text becomes "40".
            if (lastspin == null) {
                if (totalSpin == null) {
                    totalSpinText.setText("00");
                }
                else {
                    totalSpinText.setText(totalSpin);
                }
            } else {
                totalSpinText.setText(lastspin);
            }
        }
        else
        {
            View no_net=getLayoutInflater().inflate(R.layout.dialog_no_internet,null,false);
            // Not cancelable, so the dialog stays until the retry listener, which receives it,
            // deals with it.
            Dialog alertDialog=new Dialog(Scratch_activity.this);
            alertDialog.setContentView(no_net);
            alertDialog.setCancelable(false);
            retryButton=(Button)no_net.findViewById(R.id.retrye);
            retryButton.setOnClickListener(new ScratchInternetCheckListener(this, alertDialog));
            alertDialog.show();
        }
            // A missing or old date in "mypref2" resets today's scratch allowance to 10; commit
            // writes synchronously so the count read below sees the reset.
            SharedPreferences preferences = getSharedPreferences("mypref2", MODE_PRIVATE);
            SharedPreferences.Editor editor=preferences.edit();
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "dd-MM-yyyy");
            Date date = new Date();
            String currentDate = dateFormat.format(date);
            String oldDate=preferences.getString("date","Aa");
            if (oldDate=="Aa")
            {
                editor.putString("date",currentDate);
                editor.putInt("left",10);
                editor.commit();

            }
            // Any stored date that differs from today's, including the "Aa" default used when none
            // is stored, stores today and resets the count to 10.
            if (!(oldDate.equals(currentDate))) {
                editor.putString("date", currentDate);
                editor.putInt("left", 10);
                editor.commit();
            }




        // While scratchCardKey is set, the lockout dialog is shown and cannot be dismissed with
        // back; only its exit button and listeners act on it.
        if(PrefsHelper.getBooleanPreference(getApplicationContext(),PrefsHelper.scratchCardKey,false))
        {
            countTimerDialog.setCancelable(false);
            countTimerDialog.setOnCancelListener(new ScratchCancelListener(this));
            Button btn_exit= (Button) countTimerDialog.findViewById(R.id.exit);
            countTimerDialog.show();
            btn_exit.setOnClickListener(new ScratchCloseClickListener(this));
        }
        // Read after the reset above, so on a new day this is 10; -1 is returned only if "left"
        // was never written.
        scratchesLeft=preferences.getInt("left",-1);
        // With no scratches left, the limit alert is shown together with a fresh timer dialog.
        if(scratchesLeft==0)
        {
            newDialogBox();
            countTimerDialog=new Dialog(this);
            countTimerDialog.setContentView(R.layout.count_timer);
            countTimerDialog.setCancelable(false);
            countTimerDialog.setOnCancelListener(new ScratchDialogCancelListener(this));
            Button btn_exit= countTimerDialog.findViewById(R.id.exit);
            // timerText is rebound to the new dialog so updateTimerText writes into the one that
            // is shown.
            timerText = countTimerDialog.findViewById(R.id.txt_timer);
            countTimerDialog.show();
            btn_exit.setOnClickListener(new ScratchExitClickListener(this));
        }
        TextView left=(TextView)findViewById(R.id.left);
        // Appending "" turns the int into text for setText.
        left.setText(scratchesLeft+"");
        final ScratchTextView scratchTextView = findViewById(R.id.aa);
        Random r = new Random();
        int low = 0;
        int high = 320;
        // nextInt(high - low) returns 0 to 319 and low adds 0, so any of the first 320 prizes can
        // be chosen.
        int result = r.nextInt(high-low) + low;
        scratchTextView.setText(prizes[result]);

        // The reveal listener gets the same "mypref2" editor and the remaining-count view, so it
        // works on the stored count and the shown number.
        scratchTextView.setRevealListener( new ScratchRevealListener( this, editor, left ) );
        retry.setOnClickListener(new ScratchClickListener(this));

    }

    /**
     * Refreshes the balance every time the screen returns to the foreground, with the same
     * precedence as in onCreate.
     */
    public void onResume() {
        super.onResume();
        GiftCardDatabaseHelper myDB = new GiftCardDatabaseHelper(Scratch_activity.this);
        String totalSpin = myDB.getTotalAmount();
        String lastspin = myDB.getLastWithdrawAmount();
        if (lastspin == null) {
            if (totalSpin == null) {
                totalSpinText.setText("00");
            }
            else {
                totalSpinText.setText(totalSpin);
            }
        } else {
            totalSpinText.setText(lastspin);
        }
    }



    /**
     * Restores the countdown saved by onStop; with nothing saved, millisLeft defaults to the full
     * limit and the running flag to false, so applyDailyLimit changes nothing.
     */
    public void onStart()
    {
        super.onStart();
        SharedPreferences prefs =getSharedPreferences("prefs10", MODE_PRIVATE);
        millisLeft = prefs.getLong("millisLeft1",timelimit);
        timerRunning = prefs.getBoolean("timerRunning1", false);
        updateTimerText();
        applyDailyLimit();
        if (timerRunning) {
            endTime = prefs.getLong("endTime1", 0);
            // Remaining time is recomputed from the saved end time; for example, an end time
            // 3,600,000 ms after now resumes a one-hour countdown, and an end time already past
            // gives a negative value.
            millisLeft = endTime - System.currentTimeMillis();
            // An expired countdown is stopped at zero, and applyDailyLimit then clears
            // scratchCardKey and restores the full limit.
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
    /**
     * Saves the countdown state before cancelling the timer, so onStart can resume from the stored
     * end time.
     */
    public void onStop()
    {
        super.onStop();
        SharedPreferences prefs = getSharedPreferences("prefs10", MODE_PRIVATE);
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

        // ScratchTimer gets this activity, the remaining time and a 1000 ms tick interval.
        countDownTimer = new ScratchTimer(Scratch_activity.this,millisLeft,1000).start();
        timerRunning = true;
        // With timerRunning now true, this call only refreshes the timer text.
        applyDailyLimit();
    }

    /**
     * Hours are taken modulo one day; for 90,061,000 ms, hours = 25 - 24 = 1, minutes = 1501 -
     * 1500 = 1 and seconds = 90061 - 90060 = 1, giving "01:01:01", and the full 86,400,000 ms
     * gives "00:00:00".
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

        // The view is written only while scratchCardKey is set. timeText is updated either way.
        if(PrefsHelper.getBooleanPreference(getApplicationContext(),PrefsHelper.scratchCardKey,false)){
            timerText.setText(timeText);
        }
    }

    /**
     * A running countdown only redraws its text; a stopped one with less than the full limit left
     * clears scratchCardKey and restores the full 24 hours.
     */
    public final void applyDailyLimit() {
        if (timerRunning) {
            System.out.print("hsduh");
            updateTimerText();
        } else {
                if(millisLeft<timelimit) {
                    PrefsHelper.setBooleanPreference(getApplicationContext(), PrefsHelper.scratchCardKey, false);
                    millisLeft = timelimit;
                    updateTimerText();
                }
        }
    }

        /**
         * Returns true whenever any active network is reported; it does not check whether that
         * network is connected.
         */
        public final boolean isOnline (){
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = activeNetworkInfo != null;
            return isConnected;

        }

    // Shows the "limit over" alert, whose OK closes the screen.
    protected void newDialogBox() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        // Unlike the timer dialogs, this alert can be dismissed with the back key without pressing
        // OK.
        builder.setCancelable(true);
        ScratchDialogOkListener scratchDialogOkListener = new ScratchDialogOkListener(this);
        builder.setPositiveButton("OK", scratchDialogOkListener);
        builder.setMessage("Today Your Scratch Limit Is Over , Better Luck Tomorrow.");
        builder.show();
    }

}
