/*
 * Runs the lucky-video screen. It shows the balance and hands clicks on a gift card, and when
 * online a video card, to listener classes; the video card's listener also receives a StartAppAd
 * instance. A one-hour countdown is kept in millisLeft, timerRunning and endTime, saved to the
 * "prefs2" preferences in onStop and rebuilt from the saved end time in onStart. While
 * PrefsHelper.luckyVideoKey is true, a non-cancelable limit dialog shows the countdown. resetTimer
 * clears that key and refills one hour once a stopped timer has run down.
 */
package com.sysalia.gcgiftcard.freegiftcard.Task;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.sysalia.gcgiftcard.freegiftcard.MainActivity;
import com.sysalia.gcgiftcard.freegiftcard.R;
import com.bumptech.glide.Glide;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.giftcard.GiftCardDatabaseHelper;
import app.giftcard.PrefsHelper;
import app.listeners.LuckyVideoAdClickListener;
import app.listeners.LuckyVideoCardsListener;
import app.listeners.LuckyVideoDismissListener;
import app.listeners.LuckyVideoInternetCheckListener;
import app.listeners.LuckyVideoTimer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class LuckyVideo extends AppCompatActivity {
    public TextView totalSpinText;
    private Button retryButton;
    /**
     * Remaining countdown in ms; 3600000 (one hour) is the full period.
     */
    public long millisLeft;
    private CountDownTimer countDownTimer;
    public boolean timerRunning;

    private Dialog timerDialog;
    public TextView timerText;
    private String timerValue="a";
    /**
     * Absolute deadline in wall-clock ms. startTimer sets it and onStop saves it.
     */
    private long endTime;
    public Dialog limitDialog;
    public Dialog extraDialog;
    private CardView videoCard;
    public boolean isNetworkAvailable()
    {

        // Any active network counts as available; it does not check that a server can be reached.
        return ((ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    @Override
    public void onBackPressed ()
    {
        super.onBackPressed();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_video);
        TextView statusTextView = (TextView) findViewById(R.id.title_main);
        statusTextView.setText(MainActivity.statusText);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        // This is the instance passed to LuckyVideoAdClickListener below.
        StartAppAd startAppAd = new StartAppAd(this);
        new StartAppAd(this);

        ImageView giftCard = (ImageView) findViewById(R.id.gift);
        giftCard.setOnClickListener((new LuckyVideoCardsListener(this)));
        ImageView coinImage = (ImageView) findViewById(R.id.dollar);
        Glide.with(this).load(R.drawable.coins).into(coinImage);

        // timerDialog is always created, so timerText is set before onStart calls updateTimerText.
        timerDialog=new Dialog(LuckyVideo.this);
        timerDialog.setContentView(R.layout.count_timer);
        timerDialog.setCancelable(false);
        Button exit_btn = timerDialog.findViewById(R.id.exit);
        timerText=timerDialog.findViewById(R.id.txt_timer);

        // Dialog for Daily limit exceeds
        if(PrefsHelper.getBooleanPreference(getApplicationContext(),PrefsHelper.luckyVideoKey,false)){
            // timerText is pointed at this dialog so updateTimerText writes into the one on
            // screen. The dialog cannot be cancelled by back or by touching outside it, and its
            // exit button goes to LuckyVideoDismissListener.
            limitDialog=new Dialog(this);
            limitDialog.setContentView(R.layout.count_timer);
            limitDialog.setCancelable(false);
            //Buttons
            Button exit_btn2=limitDialog.findViewById(R.id.exit);
            timerText=limitDialog.findViewById(R.id.txt_timer);
            limitDialog.show();
            exit_btn2.setOnClickListener((new LuckyVideoDismissListener(this)));
        }



        // Fullscreen mode and the totalSpinText and videoCard lookups happen on every creation,
        // whether or not a network is present.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        totalSpinText = findViewById(R.id.total_spin);
        videoCard=(CardView)findViewById(R.id.lvideo);

        if (isNetworkAvailable()) {
            final GiftCardDatabaseHelper giftCardDatabaseHelper = new GiftCardDatabaseHelper(this);
            String total_amount = giftCardDatabaseHelper.getTotalAmount();
            String lastWithDrawAmount = giftCardDatabaseHelper.getLastWithdrawAmount();
            // Balance precedence: the last withdraw amount, otherwise the total amount, otherwise
            // "00".
            if (lastWithDrawAmount == null) {
                if (total_amount == null) {
                    this.totalSpinText.setText("00");
                } else {
                    this.totalSpinText.setText(total_amount);
                }
            } else {
                this.totalSpinText.setText(lastWithDrawAmount);
            }

            // The video card only responds to clicks when a network was active at creation time.
            videoCard.setOnClickListener(new LuckyVideoAdClickListener(this,startAppAd));

        }
        else{
            // Offline case: the dialog cannot be cancelled, and its retry button is handled by
            // LuckyVideoInternetCheckListener, which receives both this activity and the dialog.
            View dialog_layout = getLayoutInflater().inflate(R.layout.dialog_no_internet,null,false);
            final Dialog dialog=new Dialog(this);
            dialog.setContentView(dialog_layout);
            dialog.setCancelable(false);

            retryButton = (Button)dialog_layout.findViewById(R.id.retrye);
            retryButton.setOnClickListener((new LuckyVideoInternetCheckListener(this, dialog)));
            dialog.show();
        }



    }

    @Override
    public void onResume() {
        super.onResume();


    }


    public void startTimer() {

        // The deadline is fixed first, so onStop can save it and onStart can measure the time that
        // passed.
        endTime = System.currentTimeMillis() + millisLeft;


        // A LuckyVideoTimer ticks every second for millisLeft. The reference is kept so onStop can
        // cancel it.
        countDownTimer = (new LuckyVideoTimer(this,millisLeft, 1000)).start();
        timerRunning = true;
        resetTimer();
    }
    /**
     * When stopped and below one hour, this clears luckyVideoKey and refills millisLeft to
     * 3600000. While running, it only refreshes the text.
     */
    public void resetTimer() {
        if (timerRunning) {
            System.out.print("hsduh");
            updateTimerText();
        } else {
            if (millisLeft < 3600000) {
                PrefsHelper.setBooleanPreference(getApplicationContext(), PrefsHelper.luckyVideoKey, false);
                millisLeft = 3600000;
                updateTimerText();

            }
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Restores the saved state. The defaults are one hour and not running.
        SharedPreferences prefs = getSharedPreferences("prefs2", MODE_PRIVATE);
        millisLeft = prefs.getLong("millisLeft1", 3600000);
        timerRunning = prefs.getBoolean("timerRunning1", false);
        updateTimerText();
        // Runs before the running check, so a stopped timer already below one hour is reset using
        // the stored values.
        resetTimer();

        if (timerRunning) {
            endTime = prefs.getLong("endTime1", 0);
            // The remaining time comes from the saved deadline. For example, a deadline 5 minutes
            // ahead gives 300000.
            millisLeft = endTime - System.currentTimeMillis();

            // The deadline has passed: clamp to zero and mark stopped, so resetTimer clears the
            // key and restores one hour.
            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
                updateTimerText();
                resetTimer();
            } else {
                startTimer();
            }
        }



    }
    @Override
    public void onStop() {
        super.onStop();
        SharedPreferences prefs = getSharedPreferences("prefs2", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("millisLeft1", millisLeft);
        editor.putBoolean("timerRunning1", timerRunning);
        editor.putLong("endTime1", endTime);
        // apply writes asynchronously. The cancel below stops ticks while the screen is hidden,
        // and onStart rebuilds the timer from endTime.
        editor.apply();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }


    public void updateTimerText() {

        // Hours are total hours minus whole days times 24, and minutes and seconds follow the same
        // pattern, so 3600000 ms gives 01:00:00 and 59000 ms gives 00:00:59.
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millisLeft) - (int)TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft));
        int minutes = (int)TimeUnit.MILLISECONDS.toMinutes(millisLeft) - (int)TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft));
        int seconds = (int)TimeUnit.MILLISECONDS.toSeconds(millisLeft) - (int)TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft));
        String timeFormatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        timerValue = timeFormatted;
        // timerText is only written while luckyVideoKey is true, which is when onCreate showed the
        // limit dialog.
        if(PrefsHelper.getBooleanPreference(getApplicationContext(),PrefsHelper.luckyVideoKey,false))
            timerText.setText(timeFormatted);
    }

}
