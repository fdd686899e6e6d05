/*
 * Shows the quiz entry screen: a balance, an auto-scrolling image slider, and play and quit
 * buttons, limited by a daily play allowance and a two-hour cooldown countdown. onCreate first
 * checks for an active network. Online, it fills the balance from GiftCardDatabaseHelper, works
 * out the day's allowance in the "QuizLeft" preferences and hands the buttons to listener objects;
 * offline, it shows a non-cancelable retry dialog instead. The countdown state (millisLeft,
 * timerRunning, endTime) is saved to "prefs5" in onStop and restored in onStart, which restarts a
 * QuizCountdownTimer when the saved end time still lies ahead. A waiting dialog is shown, and its
 * timer text updated, only while PrefsHelper.quizTimerKey is set, and enforceTimeLimit clears that
 * flag once the countdown has run out.
 */
package com.sysalia.gcgiftcard.freegiftcard.Quiz;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.sysalia.gcgiftcard.freegiftcard.MainActivity;
import com.sysalia.gcgiftcard.freegiftcard.R;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.giftcard.GiftCardDatabaseHelper;
import app.giftcard.PrefsHelper;
import app.quiz.listeners.FinishQuizListener;
import app.quiz.listeners.OpenCardsListener;
import app.quiz.listeners.QuizCountdownTimer;
import app.quiz.listeners.QuizRetryListener;
import app.quiz.listeners.StartQuizListener;
import app.quiz.listeners.TimerImageSliderAdapter;
import app.quiz.listeners.ExitQuizListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Quiz extends AppCompatActivity {
    public CardView playGame,quit;
    /**
     * exitDialog and timer_dialog both use the count_timer layout; timer_dialog is only created
     * when the waiting flag is set in onCreate.
     */
    public Dialog waitDialog,timer_dialog,exitDialog;
    public ImageView quiz,quiz_back;
    public Button retry;
    public TextView spin_total,txt_timer;
    /**
     * Day's play allowance as written by onCreate: 1 when the stored date differs from today or is
     * absent, 0 when today's date was already stored.
     */
    public int total_spin_left;
    public CountDownTimer countDownTimer;
    /**
     * Wall-clock time in milliseconds at which the countdown ends; set by startTimer or restored
     * in onStart, and saved in onStop.
     */
    public long endTime;
    /**
     * Remaining cooldown in milliseconds; 7200000 (two hours) is both the default when nothing is
     * saved and the value it is reset to once the countdown finishes.
     */
    public long millisLeft;
    public boolean timerRunning;
    /**
     * Last formatted "HH:MM:SS" text; it keeps its initial value until updateTimerText first runs,
     * which onStart always does.
     */
    public String timeText = "a";

    /**
     * These static forwarders read or drive this activity's allowance, connectivity check and
     * timer display through a Quiz reference.
     */
    public static int getSpinsLeft(Quiz quiz) {
        return quiz.total_spin_left;
    }

    public static boolean isConnected(Quiz quiz) {
        return quiz.isNetworkConnected();
    }

    public static void refreshTimerText(Quiz quiz) {
        quiz.updateTimerText();
    }

    public static void checkTimeLimit(Quiz quiz) {
        quiz.enforceTimeLimit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() is called after the default back handling so the activity is closed either way.
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz1);

        ImageView dollar = findViewById(R.id.dollar);
        Glide.with(this)
                .load(R.drawable.coins)
                .into(dollar);
        ImageView gift = findViewById(R.id.gift);
        // The gift icon's click is handled by OpenCardsListener, which receives this activity.
        gift.setOnClickListener(new OpenCardsListener(this));

       StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd startAppAd = new StartAppAd(this);
        startAppAd = new StartAppAd(this);

        TextView titleMain = findViewById(R.id.title_main);
        // The title shows the static MainActivity.statusText as it is when this screen is created.
        titleMain.setText(MainActivity.statusText);
        quiz = findViewById(R.id.quiz);
        LinearLayout linearLayout = findViewById(R.id.header);
        quiz_back = findViewById(R.id.quiz_banner);
        FrameLayout frame = findViewById(R.id.frame);
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.count_timer);
        // Non-cancelable, so back presses and outside taps do not dismiss it.
        exitDialog.setCancelable(false);
        SliderView sliderView = findViewById(R.id.imageSlider);
        TimerImageSliderAdapter adapter = new TimerImageSliderAdapter(Quiz.this);
        sliderView.setSliderAdapter(adapter);
        sliderView.setIndicatorAnimation(IndicatorAnimations.DROP);
        sliderView.setSliderTransformAnimation(SliderAnimations.DEPTHTRANSFORMATION);
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        // With back-and-forth cycling and a 2-second delay, the slider advances every 2 seconds
        // and reverses at each end instead of wrapping.
        sliderView.setScrollTimeInSec(2); //set scroll delay in seconds :
        sliderView.startAutoCycle();
        sliderView.setCircularHandlerEnabled(true);

        Glide.with(this)
                .load(R.drawable.quiz_back_back)
                .into(quiz_back);

        Glide.with(this)
                .load(R.drawable.icon_quiz)
                .into(quiz);

        Button exit_wait = exitDialog.findViewById(R.id.exit);
        // txt_timer first points at exitDialog's timer text, so updateTimerText always has a view
        // to write to, even when no waiting dialog is built below.
        txt_timer = exitDialog.findViewById(R.id.txt_timer);
        // While the quiz-timer flag is set, a fresh non-cancelable count_timer dialog is shown.
        // txt_timer is repointed at its text so the countdown appears in the dialog actually on
        // screen, and its exit button goes to ExitQuizListener.
        if (PrefsHelper.getBooleanPreference(getApplicationContext(), PrefsHelper.quizTimerKey, false)) {
            timer_dialog = new Dialog(Quiz.this);
            timer_dialog.setContentView(R.layout.count_timer);
            timer_dialog.setCancelable(false);
            exit_wait = timer_dialog.findViewById(R.id.exit);
            txt_timer = timer_dialog.findViewById(R.id.txt_timer);
            timer_dialog.show();
            exit_wait.setOnClickListener(new ExitQuizListener(this));
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        playGame = findViewById(R.id.playGame);
        quit = findViewById(R.id.quit);
        spin_total = findViewById(R.id.total_spin);
        // Everything below except the offline dialog is done only with an active network, so
        // offline the play and quit buttons get no listeners.
        boolean connected = isNetworkConnected();
        if (connected) {
            GiftCardDatabaseHelper databaseHelper = new GiftCardDatabaseHelper(this);
            String total = databaseHelper.getTotalAmount();
            String lastWithdraw = databaseHelper.getLastWithdrawAmount();
            // Balance precedence: the last withdraw amount if present, otherwise the total,
            // otherwise "00". Example: lastWithdraw null and total "120" shows "120".
            if (lastWithdraw==null){
                if (total==null){
                    spin_total.setText("00");
                }
                else{
                    spin_total.setText(total);
                }
            }
            else{
                spin_total.setText(lastWithdraw);
            }
            // "QuizLeft" holds the date of the last onCreate as "dd-MM-yyyy" under "date" and the
            // allowance under "left".
            SharedPreferences prefs = getSharedPreferences("QuizLeft", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date currentTime = new Date();
            String currentDate = sdf.format(currentTime);
            // "Aa" is the default returned when no date has been stored yet.
            String storedDate = prefs.getString("date","Aa");
            if (storedDate=="Aa"){
                editor.putString("date", currentDate);
                editor.putInt("left", 1);
                editor.commit();
            }
            // Runs after the branch above, whatever it did. Today's date already stored sets the
            // allowance to 0. Any other stored value, including "Aa" on a first visit, stores
            // today's date and sets it to 1. Example: a date from yesterday gives left = 1.
            if (storedDate.equals(currentDate)){
                editor.putInt("left", 0);
                editor.commit();
            }
            else {
                editor.putString("date", currentDate);
                editor.putInt("left", 1);
                editor.commit();
            }
            // One of the branches above always commits "left", so the -1 default is not reached
            // here and the value is 0 or 1.
            total_spin_left = prefs.getInt("left", -1);
            // StartQuizListener receives the same "QuizLeft" preferences read above.
            playGame.setOnClickListener(new StartQuizListener(this, prefs));
            quit.setOnClickListener(new FinishQuizListener(this));
        } else {
            LayoutInflater inf = getLayoutInflater();
            View view = inf.inflate(R.layout.dialog_no_internet, null, false);
            Dialog dialog = new Dialog(Quiz.this);
            dialog.setContentView(view);
            // The no-internet dialog cannot be dismissed by back or outside taps; its retry button
            // is handled by QuizRetryListener, which is given this dialog.
            dialog.setCancelable(false);
            retry = view.findViewById(R.id.retrye);
            retry.setOnClickListener(new QuizRetryListener(this, dialog));
            dialog.show();
        }
    }

    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Returns true whenever getActiveNetworkInfo returns any network, without looking at its
        // connection state.
        return networkInfo != null;
    }
    /**
     * millisLeft must already hold the remaining time. Example: millisLeft 7200000 sets endTime to
     * now plus two hours and starts a countdown ticking every 1000 ms.
     */
    public void startTimer() {
        endTime = System.currentTimeMillis() + millisLeft;
        countDownTimer = new QuizCountdownTimer(this, millisLeft, 1000).start();
        timerRunning = true;

        // Called after timerRunning is set, so it takes the running branch and only refreshes the
        // display.
        enforceTimeLimit();
    }


    /**
     * Running: only the text is refreshed. Stopped with less than two hours left: the quiz-timer
     * flag is cleared and millisLeft reset to 7200000. Stopped at the full two hours: nothing
     * happens. Example: millisLeft 0 and not running clears the flag and shows "02:00:00".
     */
    public final void enforceTimeLimit() {
        if (timerRunning) {
            // Timer is running, update the display of time remaining.
            System.out.print("hsduh");
            updateTimerText();
        } else if (millisLeft < 7200000) {
            // Timer has finished: clear the waiting flag and reset to the full 2 hours.
            PrefsHelper.setBooleanPreference(getApplicationContext(), PrefsHelper.quizTimerKey,false);
            millisLeft = 7200000;
            updateTimerText();
        }
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Restores state saved by onStop; with nothing saved it starts at two hours and not running.
     * The first display and check use the saved millisLeft before it is corrected below.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Restore the state of the timer and cooldown period.
        SharedPreferences prefs = getSharedPreferences("prefs5", MODE_PRIVATE);
        millisLeft = prefs.getLong("millisLeft1", 7200000);
        timerRunning = prefs.getBoolean("timerRunning1", false);
        updateTimerText();
        enforceTimeLimit();

        if (timerRunning) {
            // Timer is already running, calculate the end time.
            endTime = prefs.getLong("endTime1", 0);
            // Recomputing from the saved end time counts the time spent while the activity was
            // stopped. Example: endTime 10 minutes ahead gives millisLeft 600000 and the countdown
            // resumes from there.
            millisLeft = endTime - System.currentTimeMillis();

            // The end time has passed while stopped: the countdown is treated as finished, so
            // enforceTimeLimit clears the flag and resets to two hours.
            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
                updateTimerText();
                enforceTimeLimit();
            } else {
                startTimer();
            }
        }
    }
    @Override
    public void onStop() {
        super.onStop();

        // Save the state of the timer and cooldown period.
        SharedPreferences.Editor editor = getSharedPreferences("prefs5", MODE_PRIVATE).edit();
        editor.putLong("millisLeft1", millisLeft);
        editor.putBoolean("timerRunning1", timerRunning);
        editor.putLong("endTime1", endTime);
        editor.apply();

        // Cancel the timer if it is still running.
        if (countDownTimer != null) {
            // The timer is cancelled on every stop; onStart creates a new one if time remains.
            countDownTimer.cancel();
        }
    }
    /**
     * Each unit is the total count minus the part already carried into the next larger unit,
     * giving hours within a day and minutes and seconds within an hour. Example: 3723000 ms gives
     * 1, 2, 3 and "01:02:03"; 7200000 gives "02:00:00".
     */
    public final void updateTimerText() {
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millisLeft) - (int) TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft));
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisLeft) - (int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft));
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisLeft) - (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft));
        timeText = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        // timeText is always updated, but the view is only written while the quiz-timer flag is
        // set.
        if (PrefsHelper.getBooleanPreference(getApplicationContext(), PrefsHelper.quizTimerKey, false)) {
            txt_timer.setText(timeText);
        }
    }

    /**
     * Stores the new allowance on the given activity and returns it unchanged.
     */
    public static int setSpinsLeft(Quiz quiz, int spinsLeft) {
        quiz.total_spin_left = spinsLeft;
        return spinsLeft;
    }

    /**
     * Replaces the view that updateTimerText writes to and returns the same view.
     */
    public static TextView setTimerTextView(Quiz quiz, TextView timerText) {
        quiz.txt_timer = timerText;
        return timerText;
    }


}
