/*
 * Shows the invite-friends screen: it displays the user's balance read through
 * GiftCardDatabaseHelper, hands clicks on the gift and share cards to listener classes, and keeps
 * a 24-hour countdown that keeps running while the user is away from the screen. The countdown
 * state is held in millisLeft, timerRunning and endTime. onStop saves it to the "prefs20"
 * preferences, and onStart reads it back and works out the remaining time from the saved end time.
 * While PrefsHelper.inviteFriendKey is true, a timer dialog is shown and updateTimerText writes
 * the countdown into it. resetTimer clears that flag and refills a full day once a stopped timer
 * has run down. Without a network, a non-cancelable retry dialog is shown instead of enabling the
 * share card.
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
import android.widget.FrameLayout;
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
import app.listeners.InviteFriendsCardsListener;
import app.listeners.InviteFriendsDailyTimer;
import app.listeners.InviteFriendsDismissListener;
import app.listeners.InviteFriendsInternetDialogListener;
import app.listeners.InviteFriendsRefreshListener;
import app.listeners.InviteFriendsTickTimer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class InviteFriends extends AppCompatActivity {
    public TextView totalSpinText;
    private CardView shareCard;
    private Button retryButton;
    public int counter=0;

    private ImageView inviteImage;
    /**
     * Milliseconds still left on the countdown; 86400000 (24 hours) is the full period that
     * resetTimer restores.
     */
    public long millisLeft;
    /**
     * True while a tick timer is counting. It is saved in onStop so that onStart knows whether to
     * resume from endTime.
     */
    public boolean timerRunning;
    public Dialog timerDialog;
    private TextView timerText;
    /**
     * Wall-clock time in ms at which the countdown reaches zero. startTimer sets it and onStop
     * saves it.
     */
    private long endTime;
    private String timerValue="a";
    /**
     * The tick timer last started by startTimer. onStop cancels it and onStart creates a fresh
     * one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Static, so a single value is shared by every instance of this activity.
     */
    public static int spinCount=0;
    public boolean isNetworkAvailable()
    {

        // Treats any active network as available; it does not check that a server can be reached.
        return ((ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }
    public void initViews() {
        FrameLayout frname = (FrameLayout) findViewById(R.id.frame);
        inviteImage = (ImageView) findViewById(R.id.invite_friend);
        ImageView inviteImage1 = (ImageView) findViewById(R.id.fri);
    }
    /**
     * Starts an InviteFriendsDailyTimer whose total length and tick interval are both 1000 ms,
     * passing it a new database helper. Any exception thrown while creating or starting it is
     * swallowed.
     */
    public void startCountdownTask(){
        GiftCardDatabaseHelper giftCardDatabaseHelper = new GiftCardDatabaseHelper(InviteFriends.this);
        try {
            CountDownTimer mCountDownTimer = new InviteFriendsDailyTimer(this,1000, 1000 ,giftCardDatabaseHelper);
            mCountDownTimer.start();
        }catch (Exception e){

        }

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
        setContentView(R.layout.activity_invite_friends);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd startAppAd = new StartAppAd(this);
        startAppAd = new StartAppAd(this);
        TextView statusTextView = (TextView) findViewById(R.id.title_main);
        // The title comes from a static field of MainActivity, so it shows whatever MainActivity
        // last stored there.
        statusTextView.setText(MainActivity.statusText);

        ImageView giftcard = (ImageView)findViewById(R.id.gift);
        giftcard.setOnClickListener(new InviteFriendsCardsListener(this));
        // The dialog and timerText are created here, before onStart runs, because updateTimerText
        // (called from onStart) writes into timerText.
        timerDialog=new Dialog(InviteFriends.this);
        timerDialog.setContentView(R.layout.count_timer);
        timerText=timerDialog.findViewById(R.id.txt_timer);

        initViews();
        // When inviteFriendKey is true the countdown is active, so the timer dialog is shown at
        // once with its exit button wired.
        if(PrefsHelper.getBooleanPreference(getApplicationContext(),PrefsHelper.inviteFriendKey,false)){
            Button exit_btn=timerDialog.findViewById(R.id.exit);

            timerDialog.show();
            exit_btn.setOnClickListener((new InviteFriendsDismissListener(this)));
        }
        // totalSpinText is assigned outside the network check because onResume, which always
        // follows onCreate, writes to it even when offline.
        totalSpinText = findViewById(R.id.total_spin);
        shareCard=(CardView)findViewById(R.id.share);
        Glide.with(this).load(R.drawable.icon_invite).into(inviteImage);
        if (isNetworkAvailable()){
            ImageView coinImage = (ImageView) findViewById(R.id.dollar);
            Glide.with(this).load(R.drawable.coins).into(coinImage);
            GiftCardDatabaseHelper giftCardDatabaseHelper = new GiftCardDatabaseHelper(this);
            String total_amount = giftCardDatabaseHelper.getTotalAmount();
            String lastWithDrawAmount = giftCardDatabaseHelper.getLastWithdrawAmount();
            // Balance precedence: the last withdraw amount if there is one, otherwise the total
            // amount, otherwise "00". For example, a total of "50" with no withdraw amount shows
            // 50.
            if (lastWithDrawAmount == null) {
                if (total_amount == null) {
                    this.totalSpinText.setText("00");
                } else {
                    this.totalSpinText.setText(total_amount);
                }
            } else {
                this.totalSpinText.setText(lastWithDrawAmount);
            }
        // The share card only gets a listener when a network was active at creation time.
        shareCard.setOnClickListener((new InviteFriendsRefreshListener(this)));
        }

        else{
            // Offline case: the dialog cannot be cancelled, and its retry button is handled by
            // InviteFriendsInternetDialogListener, which receives both this activity and the
            // dialog.
            View dialog_layout = getLayoutInflater().inflate(R.layout.dialog_no_internet,null,false);
            final Dialog dialog=new Dialog(this);
            dialog.setContentView(dialog_layout);
            dialog.setCancelable(false);

            retryButton = (Button)dialog_layout.findViewById(R.id.retrye);
            retryButton.setOnClickListener((new InviteFriendsInternetDialogListener(this, dialog)));
            dialog.show();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        GiftCardDatabaseHelper giftCardDatabaseHelper = new GiftCardDatabaseHelper(this);
        // Reads the balance again every time the screen returns to the foreground, using the same
        // precedence as onCreate.
        String totalAmount = giftCardDatabaseHelper.getTotalAmount();
        String lastWithdrawAmount = giftCardDatabaseHelper.getLastWithdrawAmount();
        if (lastWithdrawAmount == null) {
            if (totalAmount == null)
                this.totalSpinText.setText("00");
            else
                this.totalSpinText.setText(totalAmount);
        } else
            this.totalSpinText.setText(lastWithdrawAmount);
    }
    /**
     * While the timer is running, this only refreshes the text. When stopped and below a full day,
     * for example at 0 after expiring, it clears inviteFriendKey and refills millisLeft to
     * 86400000, ready for a new day.
     */
    public void resetTimer() {
        if (timerRunning) {
            System.out.print("hsduh");
            updateTimerText();
        } else {
            if (millisLeft < 86400000) {
                PrefsHelper.setBooleanPreference(getApplicationContext(), PrefsHelper.inviteFriendKey, false);
                millisLeft = 86400000;
                updateTimerText();
            }
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Restores the state that onStop saved. On first use the defaults are a full day and not
        // running.
        SharedPreferences prefs = getSharedPreferences("prefs20", MODE_PRIVATE);
        millisLeft = prefs.getLong("millisLeft1", 86400000);
        timerRunning = prefs.getBoolean("timerRunning1", false);
        updateTimerText();
        // Runs first with the stored values, so a stopped timer left below a full day is reset
        // before the running case is checked.
        resetTimer();
        if (timerRunning) {
            endTime = prefs.getLong("endTime1", 0);
            // The remaining time comes from the saved end time, not the saved millisLeft, so time
            // spent off-screen is counted. For example, an endTime 10 minutes ahead gives 600000.
            millisLeft = endTime - System.currentTimeMillis();

            // The deadline has already passed: clamp to zero and mark the timer stopped, so that
            // resetTimer clears the flag and restores a full day.
            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
                updateTimerText();
                resetTimer();
            } else {

                // startTimer recomputes endTime as now plus millisLeft, which matches the saved
                // end time.
                startTimer();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        SharedPreferences prefs = getSharedPreferences("prefs20", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("millisLeft1", millisLeft);
        editor.putBoolean("timerRunning1", timerRunning);
        editor.putLong("endTime1", endTime);
        // apply writes asynchronously. The cancel below stops the ticks while the screen is not
        // visible, and onStart restarts them from endTime.
        editor.apply();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    public void updateTimerText() {

        // Each field subtracts the whole part of the next larger unit. Hours are total hours minus
        // whole days times 24, minutes are total minutes minus total hours times 60, and seconds
        // work the same way, so 3661000 ms gives 01:01:01.
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millisLeft) - (int)TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft));
        int minutes = (int)TimeUnit.MILLISECONDS.toMinutes(millisLeft) - (int)TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft));
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisLeft) - (int)TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft));
        String timeFormatted = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        timerValue = timeFormatted;
        // The dialog text is written only while inviteFriendKey is true; timerValue is updated
        // either way.
        if(PrefsHelper.getBooleanPreference(getApplicationContext(),PrefsHelper.inviteFriendKey,false)){
            timerText.setText(timeFormatted);
        }
    }
    public void startTimer() {
        // The absolute deadline is fixed before the timer starts, so onStop can save it.
        endTime = System.currentTimeMillis() + millisLeft;

        // The InviteFriendsTickTimer runs for millisLeft with one-second ticks. The reference is
        // kept so onStop can cancel it.
        countDownTimer = (new InviteFriendsTickTimer(this,millisLeft, 1000)).start();
        timerRunning = true;
        resetTimer();
    }
}
