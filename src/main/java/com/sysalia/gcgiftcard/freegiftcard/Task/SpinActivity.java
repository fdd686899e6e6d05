/*
 * Runs a daily spin-the-wheel screen where the spin count, a 24-hour countdown and a timer dialog
 * are all backed by SharedPreferences. onCreate builds the views and, when a network is present,
 * wires the wheel, sounds, the total from GiftCardDatabaseHelper and the spin count from
 * "LeftSpin", refilling it to 10 whenever the stored date is not today; without a network it shows
 * a non-cancelable retry dialog instead. onStart restores the countdown from "prefs4", and onStop
 * saves it and cancels the timer, so the countdown survives the activity being stopped. The
 * PrefsHelper.spinerCountKey flag decides whether a timer dialog is shown and whether
 * updateTimerText writes into it.
 */
package com.sysalia.gcgiftcard.freegiftcard.Task;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.sysalia.gcgiftcard.freegiftcard.MainActivity;
import com.sysalia.gcgiftcard.freegiftcard.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.giftcard.GiftCardDatabaseHelper;
import app.giftcard.PrefsHelper;
import app.listeners.SpinActivityMainCardsListener;
import app.listeners.SpinAdListener;
import app.listeners.SpinButtonClickListener;
import app.listeners.SpinCloseListener;
import app.listeners.SpinCountdownTimer;
import app.listeners.SpinHideRunnable;
import app.listeners.SpinInternetDialogListener;
import app.listeners.MoreSpinClickListener;
import app.listeners.SpinWheelFinishListener;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SpinActivity extends AppCompatActivity {


    public String timeText = "a";
    public SpinningWheelView wheel;
    public ImageView moreSpinImage;
    public CardView spinNowCard;
    public MediaPlayer wheelSound, winSound;
    public TextView spinLeftText, timerText, totalSpinText;
    public static int spinsLeft;
    public StartAppAd rewardedAd;
    public Button retryButton;
    public boolean timerRunning;
    public long millisLeft;
    public CountDownTimer countDownTimer;
    public Dialog dialog,dialogCount,timerDialog;
    public long endTime;


    /**
     * While the countdown runs this only refreshes the timer text. Otherwise, any millisLeft under
     * the full 86,400,000 ms (24 h) window clears the spinerCountKey flag, restores the full
     * window, zeroes "mo" in "More" and gives 10 spins (spinsLeft and "LeftSpin"). A value of
     * exactly 86,400,000, the default when nothing is saved, resets nothing.
     */
    public final void resetDailySpinsIfNeeded() {
        if (timerRunning) {
            System.out.print("hsduh");
            updateTimerText();
        } else {

            if (millisLeft < 24 * 60 * 60 * 1000) {

                PrefsHelper.setBooleanPreference(getApplicationContext(),PrefsHelper.spinerCountKey,false);


                millisLeft = 24 * 60 * 60 * 1000; // reset to 24 hours in milliseconds
                SharedPreferences sp = getSharedPreferences("More", MODE_PRIVATE);
                SharedPreferences.Editor ed = sp.edit();
                ed.putInt("mo", 0);
                ed.commit();
                SharedPreferences s = getSharedPreferences("LeftSpin", MODE_PRIVATE);
                SharedPreferences.Editor e = s.edit();
                e.putInt("left", 10);
                spinsLeft = 10; // the spin button counts from this field, not from "LeftSpin"
                spinLeftText.setText("10");
                e.commit();
                updateTimerText();
            }
        }




    }


    /**
     * Reports connected whenever any active network info exists; it does not check whether that
     * network is actually connected.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }
    /**
     * Stores an absolute deadline (now plus millisLeft) so onStop can save it and onStart can work
     * out the remaining time after a pause. The timer then ticks every 1000 ms, and because
     * timerRunning is already true, resetDailySpinsIfNeeded only refreshes the text.
     */
    public final void beginCountdown() {

        endTime = System.currentTimeMillis() + millisLeft;
        countDownTimer = new SpinCountdownTimer(this, millisLeft, 1000).start();
        timerRunning = true;
        resetDailySpinsIfNeeded();
    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);
        TextView txt = findViewById(R.id.title_main);
        txt.setText(MainActivity.statusText);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        this.rewardedAd = new StartAppAd(this);

        StartAppAd interstitialAd = new StartAppAd(this);

        ImageView giftImage = findViewById(R.id.gift);
        giftImage.setOnClickListener(new SpinActivityMainCardsListener(this));


        SharedPreferences sp = getSharedPreferences("More", MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();

        ImageView coinImage = findViewById(R.id.dollar);
        Glide.with(SpinActivity.this).load(R.drawable.coins).into(coinImage);

        LinearLayout footer = findViewById(R.id.spin_done);
        LinearLayout spinHeader = findViewById(R.id.header);
        moreSpinImage = findViewById(R.id.more_spin);

        Glide.with(SpinActivity.this).load(R.drawable.sp1).into(moreSpinImage);
        // The Handler is bound to the main thread's looper, so SpinHideRunnable runs once on the
        // UI thread about a second after creation.
        new Handler().postDelayed(new SpinHideRunnable(this), 1000);

        // timerText first points at timerDialog's view. If the flag below is set, it is repointed
        // at the dialog that is actually shown.
        timerDialog = new Dialog(SpinActivity.this);
        timerDialog.setContentView(R.layout.count_timer);
        timerDialog.setCancelable(false);
        Button close = (Button) timerDialog.findViewById(R.id.exit);
        timerText = timerDialog.findViewById(R.id.txt_timer);

        // When the flag is set, a second count_timer dialog is shown with its own close button,
        // and timerText is moved to it so tick updates land in the visible dialog.
        boolean timer = PrefsHelper.getBooleanPreference(getApplicationContext(),PrefsHelper.spinerCountKey,false);
        if (timer) {

            dialog = new Dialog(SpinActivity.this);
            dialog.setContentView(R.layout.count_timer);
            Button close2 = (Button) dialog.findViewById(R.id.exit);
            timerText = dialog.findViewById(R.id.txt_timer);
            dialog.show();
            close2.setOnClickListener(new SpinCloseListener(this));


        }
        // Looked up on both paths: onStart's daily refill writes the count offline too.
        spinLeftText = findViewById(R.id.spin_left);
        if (isNetworkConnected()) {

            SharedPreferences morePrefs = getSharedPreferences("More", MODE_PRIVATE);
            SharedPreferences.Editor ee = morePrefs.edit();
            int moreSpinCount = morePrefs.getInt("mo", 0);
            // spinsLeft is static and is read here before the reload further down, so this choice
            // uses the count left by an earlier instance in the same process (0 on first launch).
            if (spinsLeft == 0) {

                moreSpinImage.setVisibility(View.VISIBLE);
            } else {
                // Hides the more-spins image only when spins remain and "mo" is exactly 5; for any
                // other value the visibility set by the layout is kept.
                if (moreSpinCount == 5) {
                    moreSpinImage.setVisibility(View.GONE);


                }


            }

            // Remove notification bar
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // button(s)
            spinNowCard = findViewById(R.id.spin_now);
            wheel = findViewById(R.id.wheel);
            totalSpinText = findViewById(R.id.total_spin);
            GiftCardDatabaseHelper db = new GiftCardDatabaseHelper(this);
            String totalS = db.getTotalAmount();
            String lastS = db.getLastWithdrawAmount();
            // Shows the last withdraw amount if there is one, otherwise the total, and "00" when
            // both are null.
            if (lastS == null) {

                if (totalS == null) {
                    totalSpinText.setText("00");

                } else {

                    totalSpinText.setText(totalS);
                }
            } else {

                totalSpinText.setText(lastS);
            }

            // Initailize mediaplayer
            moreSpinImage.setOnClickListener(new MoreSpinClickListener(this, sp));
            this.wheelSound = new MediaPlayer();
            // MediaPlayer.create returns a new prepared player, which replaces the instance made
            // on the line above.
            this.wheelSound = MediaPlayer.create(this, R.raw.wheel2);
            this.winSound = new MediaPlayer();
            this.winSound = MediaPlayer.create(this, R.raw.winning);

            this.wheel.setItems(R.array.dummy);
            // Disabled so the wheel cannot be turned by touch; its rotation result goes to
            // SpinWheelFinishListener.
            this.wheel.setEnabled(false);
            this.wheel.setOnRotationListener(new SpinWheelFinishListener(this, sp));
            SharedPreferences s = getSharedPreferences("LeftSpin", MODE_PRIVATE);
            SharedPreferences.Editor e = s.edit();


            // Dates are compared as "dd-MM-yyyy" strings, so the refill happens when the calendar
            // day changes, not 24 hours after the last spin.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
            String currentDate = simpleDateFormat.format(new Date());
            String getTimeStored = s.getString("date", "Aa");
            if (getTimeStored == "Aa") {

                e.putString("date", currentDate);
                e.putInt("left", 10);
                spinLeftText.setText("10");
                e.commit();

            }

            // Any stored value other than today's string, including the "Aa" default, stores today
            // and resets "left" to 10.
            if (!getTimeStored.equals(currentDate)) {
                e.putString("date", currentDate);
                e.putInt("left", 10);
                spinLeftText.setText("10");
                e.commit();

            }
            // Reloads the static count from storage so that the click and wheel listeners read the
            // stored value; the -1 default is used only if "left" was never written.
            spinsLeft = s.getInt("left", -1);
            this.spinLeftText.setText(new StringBuilder("").append(spinsLeft).toString());


            // Button Handler
            this.spinNowCard.setOnClickListener(new SpinButtonClickListener(this));


        } else {
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_no_internet, null);

            // Set the dialog view and create the dialog
            Dialog dialog3 = new Dialog(SpinActivity.this);
            dialog3.setContentView(dialogView);

            // Set the dialog to be not cancelable
            dialog3.setCancelable(false);

            // Handle the retry button click
            retryButton = dialogView.findViewById(R.id.retrye);
            retryButton.setOnClickListener(new SpinInternetDialogListener(this, dialog3));

            // Show the dialog
            dialog3.show();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {


        super.onStart();

        SharedPreferences preferences = getSharedPreferences("prefs4", MODE_PRIVATE);
        // When nothing is saved, the defaults are a full 24-hour window and no running timer, and
        // with these values resetDailySpinsIfNeeded refills nothing.
        millisLeft = preferences.getLong("millisLeft1", 24 * 60 * 60 * 1000);
        timerRunning = preferences.getBoolean("timerRunning1", false);
        updateTimerText();

        // This call runs before the deadline check below; if a timer was saved as running, it only
        // refreshes the text.
        resetDailySpinsIfNeeded();

        if (timerRunning) {
            endTime = preferences.getLong("endTime1", 0);
            // Remaining time is recomputed from the saved deadline. For example, a deadline
            // 600,000 ms ahead, reopened 240,000 ms later, leaves 360,000 ms, and the countdown
            // restarts from there.
            millisLeft = endTime - System.currentTimeMillis();
            // A passed deadline is clamped to 0 and stops the timer; since 0 is under 86,400,000,
            // the following reset call refills the spins.
            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;

                updateTimerText();
                resetDailySpinsIfNeeded();
            } else {

                beginCountdown();
            }
        }
    }

    @Override
    public void onStop() {

        super.onStop();
        SharedPreferences preferences = getSharedPreferences("prefs4", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // apply writes asynchronously; endTime is saved so that onStart can rebuild millisLeft
        // from wall-clock time.
        editor.putLong("millisLeft1", millisLeft);
        editor.putBoolean("timerRunning1", timerRunning);
        editor.putLong("endTime1", endTime);
        editor.apply();

        // Cancelled so no ticks run while stopped; onStart starts a fresh timer from the saved
        // deadline.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void loadRewardedVideo() {


        // Load results for the rewarded video are delivered to SpinAdListener.
        rewardedAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new SpinAdListener(this));
    }

    public final void updateTimerText() {
        // Each unit subtracts the larger units already counted. For example, 3,723,000 ms gives 1
        // h, 62−60 = 2 min and 3723−3720 = 3 s, so "01:02:03". A full 86,400,000 ms gives 24−24 =
        // 0 h, so it shows "00:00:00".
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millisLeft) - (int) TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft));
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisLeft) - (int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft));
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisLeft) - (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft));
        timeText = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        boolean timer = PrefsHelper.getBooleanPreference(getApplicationContext(),PrefsHelper.spinerCountKey,false);

        // Text is only written while the flag is set; timerText refers to whichever dialog
        // onCreate chose.
        if (timer) {
            timerText.setText(timeText);

        }

    }


}
