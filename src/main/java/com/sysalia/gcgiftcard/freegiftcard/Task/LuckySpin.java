/*
 * Runs the lucky-spin screen. It shows the balance and sets up a spinning wheel with three sounds,
 * a single-choice value group and a spin-now card, each driven by a listener class. It also tracks
 * a daily quota of spins. The quota lives in the "LeftSpinSpecial" preferences as a saved date and
 * a count: a new day, or no saved date, resets the count to 15, and the count is copied into the
 * static spinsLeft. A separate 24-hour countdown is saved to the "prefs9" preferences in onStop
 * and read back in onStart. It drives a limit dialog while PrefsHelper.luckySpinKey is true, and
 * resetTimer clears that key once the countdown has run out. Without a network, only a
 * non-cancelable retry dialog is set up.
 */
package com.sysalia.gcgiftcard.freegiftcard.Task;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.sysalia.gcgiftcard.freegiftcard.MainActivity;
import com.sysalia.gcgiftcard.freegiftcard.R;
import com.bumptech.glide.Glide;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.giftcard.GiftCardDatabaseHelper;
import app.giftcard.PrefsHelper;
import app.listeners.LuckySpinButtonClickListener;
import app.listeners.LuckySpinCardsListener;
import app.listeners.LuckySpinCountdownTimer;
import app.listeners.LuckySpinDismissListener;
import app.listeners.LuckySpinInternetDialogListener;
import app.listeners.LuckySpinValueSelectListener;
import app.listeners.LuckySpinWheelListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class LuckySpin extends AppCompatActivity{

    private SingleSelectToggleGroup choiceGroup;
    private CardView spinNowCard;
    public SpinningWheelView wheel;
    public MediaPlayer wheelSound;
    public MediaPlayer winningSound, losingSound;
    public TextView totalSpinText, spinLeftText;
    /**
     * Static, so the remaining-spin count is shared by every LuckySpin instance. onCreate loads it
     * from the saved daily count.
     */
    public static int spinsLeft;
    public int selectedValue = 0;
    /**
     * Remaining countdown in ms; 86400000 (24 hours) is the full period.
     */
    public long millisLeft;
    public boolean timerRunning;
    private String timerValue="a";
    private Dialog timerDialog;
    public Dialog limitDialog;
    public Dialog extraDialog;
    public TextView timerText;
    /**
     * Absolute deadline in wall-clock ms. It is saved in onStop so onStart can tell how much time
     * has passed.
     */
    private long endTime;
    private CountDownTimer countDownTimer;
    private Button retryButton;

    /**
     * When stopped and below a full day, this clears luckySpinKey and refills millisLeft to
     * 86400000, so a timer that expired while the user was away starts a fresh day. While running,
     * it only refreshes the text.
     */
    public void resetTimer() {
        if (timerRunning) {
            System.out.print("hsduh");
            updateTimerText();
        } else {
            if (millisLeft < 86400000) {
                PrefsHelper.setBooleanPreference(getApplicationContext(), PrefsHelper.luckySpinKey, false);
                millisLeft = 86400000;
                updateTimerText();

            }
        }
    }
    public boolean isNetworkAvailable()
    {

        // Any active network counts as available; it does not check that a server can be reached.
        return ((ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    public void startTimer() {
        // Calculate the end time
        endTime = System.currentTimeMillis() + millisLeft;

        // A LuckySpinCountdownTimer ticks every second for millisLeft. The reference is kept so
        // onStop can cancel it.
        countDownTimer = (new LuckySpinCountdownTimer(this,millisLeft, 1000)).start();
        timerRunning = true;
        resetTimer();
    }

    @Override
    public void onBackPressed ()
    {
        super.onBackPressed();
        finish();
    }
    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_spin);
        ImageView coinImage = (ImageView) findViewById(R.id.dollar);
        Glide.with(this).load(R.drawable.coins).into(coinImage);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd startAppAd = new StartAppAd(this);
        startAppAd = new StartAppAd(this);
        ImageView giftCard = (ImageView) findViewById(R.id.gift);
        giftCard.setOnClickListener((new LuckySpinCardsListener(this)));
        LinearLayout footer = (LinearLayout) findViewById(R.id.spin_done);
        LinearLayout header = (LinearLayout)findViewById(R.id.header);
        TextView statusTextView = (TextView) findViewById(R.id.title_main);
        // The title comes from a static field of MainActivity.
        statusTextView.setText(MainActivity.statusText);
            choiceGroup = ((SingleSelectToggleGroup) findViewById(R.id.group_choices));
            // timerDialog is always created, so timerText is set before onStart calls
            // updateTimerText.
            timerDialog=new Dialog(this);
            timerDialog.setContentView(R.layout.count_timer);
            timerDialog.setCancelable(false);
            Button exit_btn = timerDialog.findViewById(R.id.exit);
            timerText=timerDialog.findViewById(R.id.txt_timer);
            // When luckySpinKey is set, a second dialog is built from the same layout and shown,
            // and timerText is pointed at it, so countdown updates appear in the visible limit
            // dialog.
            if(PrefsHelper.getBooleanPreference(getApplicationContext(),PrefsHelper.luckySpinKey,false)){
                limitDialog=new Dialog(this);
                limitDialog.setContentView(R.layout.count_timer);
                //Buttons
                Button exit_btn2=limitDialog.findViewById(R.id.exit);


                timerText=limitDialog.findViewById(R.id.txt_timer);
                limitDialog.show();
                exit_btn2.setOnClickListener((new LuckySpinDismissListener(this)));
            }

        // Fullscreen mode, the wheel, the quota and every click listener are set up only when a
        // network is active. Offline, spinNowCard, wheel, spinLeftText and totalSpinText are never
        // assigned.
        if (isNetworkAvailable()){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            spinNowCard=(CardView)findViewById(R.id.spin_now);
            wheel = (SpinningWheelView)findViewById(R.id.wheel);

            spinLeftText = findViewById(R.id.spin_left);
            totalSpinText = findViewById(R.id.total_spin);

            final GiftCardDatabaseHelper giftCardDatabaseHelper = new GiftCardDatabaseHelper(this);


            // Checked-change events from the choice group go to LuckySpinValueSelectListener.
            choiceGroup.setOnCheckedChangeListener(new LuckySpinValueSelectListener(this));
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

        wheel.setItems(R.array.dummy);
        wheel.setEnabled(false);

        //sound initialization
        winningSound = new MediaPlayer();
        // MediaPlayer.create returns a player that is already prepared for the raw resource, so it
        // can be started directly.
        winningSound=MediaPlayer.create(LuckySpin.this, R.raw.winning);
        losingSound = new MediaPlayer();
        losingSound=MediaPlayer.create(LuckySpin.this, R.raw.lossing);
        wheelSound = new MediaPlayer();
        wheelSound=MediaPlayer.create(LuckySpin.this, R.raw.wheel2);
            // The rotation listener receives this activity and the same database helper that was
            // used to read the balance above.
            wheel.setOnRotationListener(new LuckySpinWheelListener(this,giftCardDatabaseHelper));

        SharedPreferences prfs = getSharedPreferences("LeftSpinSpecial",MODE_PRIVATE);
        SharedPreferences.Editor editor1 = prfs.edit();
        // Today's date, formatted as dd-MM-yyyy, is the key of the daily quota.
        String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        // The default "Aa" stands for no date saved yet.
        String dateSaved  = prfs.getString("date", "Aa");
        if (dateSaved=="Aa"){
            //initialize with current date
            editor1.putString("date", currentDate);
            editor1.putInt("left", 15);
            spinLeftText.setText("15");
            // commit writes the reset to disk before execution continues.
            editor1.commit();
        }
        // Any saved value other than today's date, including the default, means a new day, so the
        // count goes back to 15.
        if (!dateSaved.equals(currentDate)){
            //new day
            editor1.putString("date", currentDate);
            editor1.putInt("left", 15);
            spinLeftText.setText("15");
            editor1.commit();
        }
        // left spins for the day

        spinsLeft = prfs.getInt("left", -1);
        // getInt falls back to -1 only when no count was stored. The date and count are always
        // written together, so the count is present whenever a date is.
        spinLeftText.setText(spinsLeft+"");

        // The spin-now card gets its listener only after spinsLeft has been loaded.
        spinNowCard.setOnClickListener(new LuckySpinButtonClickListener(this));
        }

        else{
            // Offline case: the dialog cannot be cancelled, and its retry button is handled by
            // LuckySpinInternetDialogListener, which receives both this activity and the dialog.
            View dialog_layout = getLayoutInflater().inflate(R.layout.dialog_no_internet,null,false);
            final Dialog dialog=new Dialog(this);
            dialog.setContentView(dialog_layout);
            dialog.setCancelable(false);

            retryButton = (Button)dialog_layout.findViewById(R.id.retrye);
            retryButton.setOnClickListener((new LuckySpinInternetDialogListener(this, dialog)));
            dialog.show();
        }






    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        //-------------------TIMER----------------------------//
        SharedPreferences prefs = getSharedPreferences("prefs9", MODE_PRIVATE);
        // Restores the state saved by onStop. The defaults are a full day and not running.
        millisLeft = prefs.getLong("millisLeft1", 86400000);
        timerRunning = prefs.getBoolean("timerRunning1", false);
        updateTimerText();
        // Runs before the running check, so a stopped timer already below a full day is reset with
        // the stored values.
        resetTimer();

        if (timerRunning) {
            endTime = prefs.getLong("endTime1", 0);
            // The remaining time comes from the saved deadline, so time spent off-screen is
            // counted. For example, a deadline 30 seconds ahead gives 30000.
            millisLeft = endTime - System.currentTimeMillis();

            // The deadline has passed: clamp to zero and mark stopped, so resetTimer clears
            // luckySpinKey and restores a full day.
            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
                updateTimerText();
                resetTimer();
            } else {
                // startTimer sets endTime to now plus millisLeft, which matches the saved
                // deadline.
                startTimer();
            }
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        //-------------------TIMER---------------------//
        SharedPreferences prefs = getSharedPreferences("prefs9", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("millisLeft1", millisLeft);
        editor.putBoolean("timerRunning1", timerRunning);
        editor.putLong("endTime1", endTime);
        // apply writes asynchronously. Cancelling the timer stops ticks while the screen is not
        // visible, and onStart rebuilds it from endTime.
        editor.apply();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    public void updateTimerText() {

        // Each field subtracts the whole part of the next larger unit. For example, 86399000 ms
        // gives 23 hours, 1439 - 1380 = 59 minutes and 86399 - 86340 = 59 seconds, so the text is
        // 23:59:59.
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millisLeft) - (int)TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft));
        int minutes = (int)TimeUnit.MILLISECONDS.toMinutes(millisLeft) - (int)TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft));
        int seconds = (int)TimeUnit.MILLISECONDS.toSeconds(millisLeft) - (int)TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft));
        String timeFormatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        timerValue = timeFormatted;
        // timerText is only written while luckySpinKey is true, which is when onCreate showed the
        // limit dialog.
        if(PrefsHelper.getBooleanPreference(getApplicationContext(),PrefsHelper.luckySpinKey,false))
            timerText.setText(timeFormatted);
    }

}
