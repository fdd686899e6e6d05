/*
 * Shows a nine-day reward strip whose per-day progress lives in the "Daily" preferences under keys
 * a1 to a9, plus a one-day countdown whose state is saved in "prefs1". onCreate binds the views,
 * loads their images with Glide and draws each day from its stored state. It then either shows the
 * non-cancelable countdown dialog when PrefsHelper.luckyTimerKey is set, or moves every day at
 * state 1 to state 2. Tapping a gift loads a rewarded video through StartAppAd with a per-day
 * listener that receives a Daily editor. onStart restores the countdown and onStop saves it;
 * enforceTimeLimit clears the flag, resets the strip after day nine and closes the screen once the
 * timer is stopped below a full day.
 */
package com.sysalia.gcgiftcard.freegiftcard.Task;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sysalia.gcgiftcard.freegiftcard.MainActivity;
import com.sysalia.gcgiftcard.freegiftcard.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.util.AppUtils;
import app.giftcard.GiftCardDatabaseHelper;
import app.giftcard.PrefsHelper;
import app.listeners.CoinReward80AdListener;
import app.listeners.CoinReward90AdListener;
import app.listeners.CoinReward100AdListener;
import app.listeners.CoinReward110AdListener;
import app.listeners.DailyOffer120AdListener;
import app.listeners.DailyOffer130AdListener;
import app.listeners.CoinReward140AdListener;
import app.listeners.CoinReward150AdListener;
import app.listeners.CoinReward160AdListener;
import app.listeners.DailyOfferCloseClickListener;
import app.listeners.DailyOfferStartClickListener;
import app.listeners.DailyOfferTimer;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DailyOffer extends AppCompatActivity implements View.OnClickListener {
    public Dialog timerDialog;
    public Dialog timerDialogAlt;
    public TextView timerText;
    /**
     * Built in a field initializer from this activity before onCreate runs; it is read only in the
     * online branch of onCreate, for the coin total.
     */
    public GiftCardDatabaseHelper spinData = new GiftCardDatabaseHelper(this);
    public StartAppAd rewardedAd;

    /**
     * Placeholder until the first updateTimerText call overwrites it with an HH:MM:SS string.
     */
    public String remainingText = "a";
    public boolean timerRunning; // Is the timer currently running?
    /**
     * Milliseconds left on the countdown; onStart defaults it to 86400000, one day, when nothing
     * is saved.
     */
    public long millisLeft;
    public long endTime; // The time when the timer will finish
    public CountDownTimer countDownTimer;

    /**
     * Each kind has nine slots, and slot N of every kind belongs to day N. All stay null until
     * bindViews runs.
     */
    public ImageView coinIcon1, coinIcon2, coinIcon3, coinIcon4, coinIcon5, coinIcon6, coinIcon7, coinIcon8, coinIcon9;
    public ImageView waitBadge1, waitBadge2, waitBadge3, waitBadge4, waitBadge5, waitBadge6, waitBadge7, waitBadge8, waitBadge9;
    public ImageView doneBadge1, doneBadge2, doneBadge3, doneBadge4, doneBadge5, doneBadge6, doneBadge7, doneBadge8, doneBadge9;
    public ImageView giftIcon1, giftIcon2, giftIcon3, giftIcon4, giftIcon5, giftIcon6, giftIcon7, giftIcon8, giftIcon9;
    public FrameLayout giftFrame1, giftFrame2, giftFrame3, giftFrame4, giftFrame5, giftFrame6, giftFrame7, giftFrame8, giftFrame9;
    public ImageView dailyImage;
    /**
     * Copies of the Daily keys a1 to a9, read once in onCreate and not re-read after later writes;
     * enforceTimeLimit relies on day9State being set by then.
     */
    public int day1State, day2State, day3State, day4State, day5State, day6State, day7State, day8State, day9State;
    public TextView totalSpinText;
    public Button retryButton;

    /**
     * findViewById searches the inflated content view, so this must run after setContentView and
     * before any code that uses these fields.
     */
    public void bindViews() {
        dailyImage = findViewById(R.id.img);


        LinearLayout header = findViewById(R.id.header);
        LinearLayout imageRow = findViewById(R.id.buttonn);
        giftFrame1 = findViewById(R.id.a1);
        giftFrame2 = findViewById(R.id.a2);
        giftFrame3 = findViewById(R.id.a3);
        giftFrame4 = findViewById(R.id.a4);
        giftFrame5 = findViewById(R.id.a5);
        giftFrame6 = findViewById(R.id.a6);
        giftFrame7 = findViewById(R.id.a7);
        giftFrame8 = findViewById(R.id.a8);
        giftFrame9 = findViewById(R.id.a9);

        giftIcon1 = findViewById(R.id.gift1);
        giftIcon2 = findViewById(R.id.gift2);
        giftIcon3 = findViewById(R.id.gift3);
        giftIcon4 = findViewById(R.id.gift4);
        giftIcon5 = findViewById(R.id.gift5);
        giftIcon6 = findViewById(R.id.gift6);
        giftIcon7 = findViewById(R.id.gift7);
        giftIcon8 = findViewById(R.id.gift8);
        giftIcon9 = findViewById(R.id.gift9);

        doneBadge1 = findViewById(R.id.done1);
        doneBadge2 = findViewById(R.id.done2);
        doneBadge3 = findViewById(R.id.done3);
        doneBadge4 = findViewById(R.id.done4);
        doneBadge5 = findViewById(R.id.done5);
        doneBadge6 = findViewById(R.id.done6);
        doneBadge7 = findViewById(R.id.done7);
        doneBadge8 = findViewById(R.id.done8);
        doneBadge9 = findViewById(R.id.done9);

        waitBadge1 = findViewById(R.id.wait1);
        waitBadge2 = findViewById(R.id.wait2);
        waitBadge3 = findViewById(R.id.wait3);
        waitBadge4 = findViewById(R.id.wait4);
        waitBadge5 = findViewById(R.id.wait5);
        waitBadge6 = findViewById(R.id.wait6);
        waitBadge7 = findViewById(R.id.wait7);
        waitBadge8 = findViewById(R.id.wait8);
        waitBadge9 = findViewById(R.id.wait9);


        coinIcon1 = findViewById(R.id.coin1);
        coinIcon2 = findViewById(R.id.coin2);
        coinIcon3 = findViewById(R.id.coin3);
        coinIcon4 = findViewById(R.id.coin4);
        coinIcon5 = findViewById(R.id.coin5);
        coinIcon6 = findViewById(R.id.coin6);
        coinIcon7 = findViewById(R.id.coin7);
        coinIcon8 = findViewById(R.id.coin8);
        coinIcon9 = findViewById(R.id.coin9);


    }


    /**
     * With the timer running this only refreshes the text. When stopped and below a full day it
     * clears the flag, restores a full day and resets the Daily keys if day nine sits at state 1.
     * It then dismisses the countdown dialog and finishes the activity.
     */
    public final void enforceTimeLimit() {
        if (timerRunning) {
            System.out.print("hsduh");
            updateTimerText();
        } else {
            // A stopped timer at 86400000 or more is left alone, which is the case for the onStart
            // default. For example, a saved 0 with timerRunning false enters this branch.
            if (millisLeft < 86400000) {
                // Clearing the flag before updateTimerText means the next call only updates
                // remainingText and does not write to the dialog's TextView.
                PrefsHelper.setBooleanPreference(getApplicationContext(), PrefsHelper.luckyTimerKey, false);
                millisLeft = 86400000;
                updateTimerText();
                SharedPreferences shared = getSharedPreferences("Daily", MODE_PRIVATE);

                SharedPreferences.Editor editor = shared.edit();


                // commit writes synchronously, so the zeroed keys are stored before finish below.
                if (day9State == 1) {
                    editor.putInt("a1", 0);
                    editor.putInt("a2", 0);
                    editor.putInt("a3", 0);
                    editor.putInt("a4", 0);
                    editor.putInt("a5", 0);
                    editor.putInt("a6", 0);
                    editor.putInt("a7", 0);
                    editor.putInt("a8", 0);
                    editor.putInt("a9", 0);
                    editor.commit();
                    Toast.makeText(DailyOffer.this, "Done 9", Toast.LENGTH_SHORT).show();

                }

                // This branch always finishes, even when the ninth day is not at state 1. The
                // countdown dialog goes first, so its window does not outlive the screen.
                if (timerDialogAlt != null) timerDialogAlt.dismiss();
                finish();
            }
        }
    }


    public final boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // True whenever the system reports an active network; a null NetworkInfo means no default
        // network and returns false.
        return netInfo != null;
    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Finishes explicitly after the default back handling.
        finish();
    }

    @Override
    public void onClick(View v) {
        // A fresh editor is opened on every tap and nothing is committed here; it is handed to the
        // listener, which can write to the same Daily file.
        SharedPreferences shared = getSharedPreferences("Daily", MODE_PRIVATE);

        SharedPreferences.Editor editor = shared.edit();
        // Only the nine gift icons register this listener. A view id with no matching case does
        // nothing.
        switch (v.getId()) {
            case R.id.gift1:
                // Each gift id picks its own listener class; for example, tapping gift5 loads the
                // video with DailyOffer120AdListener.
                rewardedAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new CoinReward80AdListener(DailyOffer.this, editor));
                break;

            case R.id.gift2:
                rewardedAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new CoinReward90AdListener(DailyOffer.this, editor));
                break;
            case R.id.gift3:
                rewardedAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new CoinReward100AdListener(DailyOffer.this, editor));

                break;
            case R.id.gift4:
                rewardedAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new CoinReward110AdListener(DailyOffer.this, editor));
                break;
            case R.id.gift5:
                rewardedAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new DailyOffer120AdListener(DailyOffer.this, editor));

                break;
            case R.id.gift6:
                rewardedAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new DailyOffer130AdListener(DailyOffer.this, editor));

                break;
            case R.id.gift7:
                rewardedAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new CoinReward140AdListener(DailyOffer.this, editor));
                break;
            case R.id.gift8:
                rewardedAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new CoinReward150AdListener(DailyOffer.this, editor));
                break;
            case R.id.gift9:
                rewardedAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new CoinReward160AdListener(DailyOffer.this, editor));
                break;


        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_offer);
        // The SDK is initialised before the StartAppAd instance that onClick uses is built from
        // this activity.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        rewardedAd = new StartAppAd(this);
        // Made non-cancelable, so back presses and outside touches do not close it; its timer text
        // is the default target of timerText.
        timerDialog = new Dialog(DailyOffer.this);
        timerDialog.setContentView(R.layout.count_timer);
        timerDialog.setCancelable(false);

        TextView titleMain = findViewById(R.id.title_main);
        // Reads the static statusText from MainActivity at creation time only; later changes are
        // not reflected.
        titleMain.setText(MainActivity.statusText);


        // The Glide chains and visibility changes below dereference these fields, so binding has
        // to come first.
        bindViews();

        //gift icons

        Integer giftImage = R.drawable.daily_gift;
        // The calls nest, so the innermost runs first. giftIcon1 to giftIcon8 each go through
        // AppUtils.attachImage with the same drawable, and giftIcon9 goes to into() on the value the
        // outermost call returns.
        AppUtils.attachImage(AppUtils.attachImage(AppUtils.attachImage(AppUtils.attachImage(AppUtils.attachImage(
                AppUtils.attachImage(AppUtils.attachImage(AppUtils.attachImage(Glide.with(this).load(giftImage),
                giftIcon1, this, giftImage), giftIcon2, this, giftImage), giftIcon3, this, giftImage),
                giftIcon4, this, giftImage), giftIcon5, this, giftImage), giftIcon6, this, giftImage),
                giftIcon7, this, giftImage), giftIcon8, this, giftImage)
                .into(giftIcon9);


        //done icons

        Integer doneImage = R.drawable.giftdone1;
        // Same nesting as the gift chain, with the done drawable spread over doneBadge1 to
        // doneBadge9.
        AppUtils.attachImage(AppUtils.attachImage(AppUtils.attachImage(AppUtils.attachImage(AppUtils.attachImage(
                AppUtils.attachImage(AppUtils.attachImage(AppUtils.attachImage(Glide.with(this).load(doneImage),
                doneBadge1, this, doneImage), doneBadge2, this, doneImage), doneBadge3, this, doneImage),
                doneBadge4, this, doneImage), doneBadge5, this, doneImage), doneBadge6, this, doneImage),
                doneBadge7, this, doneImage), doneBadge8, this, doneImage)
                .into(doneBadge9);


        //wait icons

        Glide.with(this).load(R.drawable.t1).into(waitBadge1);
        // Each wait badge loads its own drawable, t1 to t9, so no shared request chain is used.
        Glide.with(this).load(R.drawable.t2).into(waitBadge2);
        Glide.with(this).load(R.drawable.t3).into(waitBadge3);
        Glide.with(this).load(R.drawable.t4).into(waitBadge4);
        Glide.with(this).load(R.drawable.t5).into(waitBadge5);
        Glide.with(this).load(R.drawable.t6).into(waitBadge6);
        Glide.with(this).load(R.drawable.t7).into(waitBadge7);
        Glide.with(this).load(R.drawable.t8).into(waitBadge8);
        Glide.with(this).load(R.drawable.t9).into(waitBadge9);


        Integer coinImage = R.drawable.coins;
        // coinImage is kept in a variable because the dollar image below loads the same drawable.
        AppUtils.attachImage(AppUtils.attachImage(AppUtils.attachImage(AppUtils.attachImage(AppUtils.attachImage(
                AppUtils.attachImage(AppUtils.attachImage(AppUtils.attachImage(Glide.with(this).load(coinImage),
                coinIcon1, this, coinImage), coinIcon2, this, coinImage), coinIcon3, this, coinImage),
                coinIcon4, this, coinImage), coinIcon5, this, coinImage), coinIcon6, this, coinImage),
                coinIcon7, this, coinImage), coinIcon8, this, coinImage)
                .into(coinIcon9);

        // Day progress lives here under keys a1 to a9.
        SharedPreferences dailyPrefs = getSharedPreferences("Daily", MODE_PRIVATE);

        // This editor is also used for the ninth-day resets below, both in the day9State == 2
        // branch and in the non-timer branch.
        SharedPreferences.Editor editor = dailyPrefs.edit();


        // A missing key reads as 0, which falls into the final else branch.
        day1State = dailyPrefs.getInt("a1", 0);


        // Per day N: state 1 shows done N and hides gift N and wait N; state 2 also reveals gift
        // N+1 and hides its badges; any other value hides gift N+1 and shows wait N+1.
        if (day1State == 1) {
            giftIcon1.setVisibility(View.GONE);
            doneBadge1.setVisibility(View.VISIBLE);
            waitBadge1.setVisibility(View.GONE);


        } else if (day1State == 2) {

            giftIcon1.setVisibility(View.GONE);
            giftIcon2.setVisibility(View.VISIBLE);
            doneBadge1.setVisibility(View.VISIBLE);
            waitBadge2.setVisibility(View.GONE);
            doneBadge2.setVisibility(View.GONE);
            waitBadge1.setVisibility(View.GONE);


        } else {
            // Day one's own gift is not touched here, so its layout visibility stands; the next
            // day's slot shows its wait badge instead.
            giftIcon2.setVisibility(View.GONE);
            doneBadge1.setVisibility(View.GONE);
            waitBadge1.setVisibility(View.GONE);
            doneBadge2.setVisibility(View.GONE);

            waitBadge2.setVisibility(View.VISIBLE);


        }

        day2State = dailyPrefs.getInt("a2", 0);


        // Later blocks overwrite views that earlier blocks set. Example: a1=0 and a2=1. Day one's
        // else shows waitBadge2 and hides doneBadge2, then this branch hides waitBadge2 and shows
        // doneBadge2.
        if (day2State == 1) {
            giftIcon2.setVisibility(View.GONE);
            doneBadge2.setVisibility(View.VISIBLE);
            waitBadge2.setVisibility(View.GONE);


        } else if (day2State == 2) {

            giftIcon2.setVisibility(View.GONE);
            giftIcon3.setVisibility(View.VISIBLE);
            doneBadge2.setVisibility(View.VISIBLE);
            waitBadge3.setVisibility(View.GONE);
            doneBadge3.setVisibility(View.GONE);
            waitBadge2.setVisibility(View.GONE);


        } else {
            // giftIcon2 is not changed here, so a gift revealed by day one's state 2 stays
            // visible.
            giftIcon3.setVisibility(View.GONE);


            doneBadge2.setVisibility(View.GONE);
            doneBadge3.setVisibility(View.GONE);

            waitBadge3.setVisibility(View.VISIBLE);


        }

        day3State = dailyPrefs.getInt("a3", 0);


        if (day3State == 1) {
            giftIcon3.setVisibility(View.GONE);
            doneBadge3.setVisibility(View.VISIBLE);
            waitBadge3.setVisibility(View.GONE);


        } else if (day3State == 2) {

            giftIcon3.setVisibility(View.GONE);
            giftIcon4.setVisibility(View.VISIBLE);
            doneBadge3.setVisibility(View.VISIBLE);
            waitBadge4.setVisibility(View.GONE);
            doneBadge4.setVisibility(View.GONE);
            waitBadge3.setVisibility(View.GONE);


        } else {
            giftIcon4.setVisibility(View.GONE);


            doneBadge3.setVisibility(View.GONE);
            doneBadge4.setVisibility(View.GONE);

            waitBadge4.setVisibility(View.VISIBLE);


        }


        day4State = dailyPrefs.getInt("a4", 0);


        if (day4State == 1) {
            giftIcon4.setVisibility(View.GONE);
            doneBadge4.setVisibility(View.VISIBLE);
            waitBadge4.setVisibility(View.GONE);


        } else if (day4State == 2) {

            giftIcon4.setVisibility(View.GONE);
            giftIcon5.setVisibility(View.VISIBLE);
            doneBadge4.setVisibility(View.VISIBLE);
            waitBadge5.setVisibility(View.GONE);
            doneBadge5.setVisibility(View.GONE);
            waitBadge4.setVisibility(View.GONE);


        } else {
            giftIcon5.setVisibility(View.GONE);


            doneBadge4.setVisibility(View.GONE);
            doneBadge5.setVisibility(View.GONE);

            waitBadge5.setVisibility(View.VISIBLE);


        }

        day5State = dailyPrefs.getInt("a5", 0);


        if (day5State == 1) {
            giftIcon5.setVisibility(View.GONE);
            doneBadge5.setVisibility(View.VISIBLE);
            waitBadge5.setVisibility(View.GONE);


        } else if (day5State == 2) {

            giftIcon5.setVisibility(View.GONE);
            giftIcon6.setVisibility(View.VISIBLE);
            doneBadge5.setVisibility(View.VISIBLE);
            waitBadge6.setVisibility(View.GONE);
            doneBadge6.setVisibility(View.GONE);
            waitBadge5.setVisibility(View.GONE);


        } else {
            giftIcon6.setVisibility(View.GONE);


            doneBadge5.setVisibility(View.GONE);
            doneBadge6.setVisibility(View.GONE);

            waitBadge6.setVisibility(View.VISIBLE);


        }

        day6State = dailyPrefs.getInt("a6", 0);


        if (day6State == 1) {
            giftIcon6.setVisibility(View.GONE);
            doneBadge6.setVisibility(View.VISIBLE);
            waitBadge6.setVisibility(View.GONE);


        } else if (day6State == 2) {

            giftIcon6.setVisibility(View.GONE);
            giftIcon7.setVisibility(View.VISIBLE);
            doneBadge6.setVisibility(View.VISIBLE);
            waitBadge7.setVisibility(View.GONE);
            doneBadge7.setVisibility(View.GONE);
            waitBadge6.setVisibility(View.GONE);


        } else {
            giftIcon7.setVisibility(View.GONE);


            doneBadge6.setVisibility(View.GONE);
            doneBadge7.setVisibility(View.GONE);

            waitBadge7.setVisibility(View.VISIBLE);


        }

        day7State = dailyPrefs.getInt("a7", 0);


        if (day7State == 1) {
            giftIcon7.setVisibility(View.GONE);
            doneBadge7.setVisibility(View.VISIBLE);
            waitBadge7.setVisibility(View.GONE);


        } else if (day7State == 2) {

            giftIcon7.setVisibility(View.GONE);
            giftIcon8.setVisibility(View.VISIBLE);
            doneBadge7.setVisibility(View.VISIBLE);
            waitBadge8.setVisibility(View.GONE);
            doneBadge8.setVisibility(View.GONE);
            waitBadge7.setVisibility(View.GONE);


        } else {
            giftIcon8.setVisibility(View.GONE);


            doneBadge7.setVisibility(View.GONE);
            doneBadge8.setVisibility(View.GONE);

            waitBadge8.setVisibility(View.VISIBLE);


        }


        day8State = dailyPrefs.getInt("a8", 0);


        if (day8State == 1) {
            giftIcon8.setVisibility(View.GONE);
            doneBadge8.setVisibility(View.VISIBLE);
            waitBadge8.setVisibility(View.GONE);


        } else if (day8State == 2) {

            giftIcon8.setVisibility(View.GONE);
            giftIcon9.setVisibility(View.VISIBLE);
            doneBadge8.setVisibility(View.VISIBLE);
            waitBadge9.setVisibility(View.GONE);
            doneBadge9.setVisibility(View.GONE);
            waitBadge8.setVisibility(View.GONE);


        } else {
            giftIcon9.setVisibility(View.GONE);


            doneBadge8.setVisibility(View.GONE);
            doneBadge9.setVisibility(View.GONE);

            waitBadge9.setVisibility(View.VISIBLE);


        }

        day9State = dailyPrefs.getInt("a9", 0);


        if (day9State == 1) {
            giftIcon9.setVisibility(View.GONE);
            doneBadge9.setVisibility(View.VISIBLE);
            waitBadge9.setVisibility(View.GONE);


        } else if (day9State == 2) {
            // The views for this pass were already drawn from the old values, and day1State to
            // day9State keep them; the zeros show on the next opening.
            editor.putInt("a1", 0);
            editor.putInt("a2", 0);
            editor.putInt("a3", 0);
            editor.putInt("a4", 0);
            editor.putInt("a5", 0);
            editor.putInt("a6", 0);
            editor.putInt("a7", 0);
            editor.putInt("a8", 0);
            editor.putInt("a9", 0);
            editor.commit();

        } else {


            // There is no tenth slot, so state 1 and the fallback only touch day nine's own views.
            doneBadge9.setVisibility(View.GONE);


        }


        ImageView dollar = findViewById(R.id.dollar);
        // Reuses the coin drawable for the header image.
        Glide.with(this).load(coinImage).into(dollar);


        giftIcon1.setOnClickListener(this);
        giftIcon2.setOnClickListener(this);
        giftIcon3.setOnClickListener(this);
        giftIcon4.setOnClickListener(this);
        giftIcon5.setOnClickListener(this);
        giftIcon6.setOnClickListener(this);
        giftIcon7.setOnClickListener(this);
        giftIcon8.setOnClickListener(this);
        giftIcon9.setOnClickListener(this);

        Glide.with(this).load(R.drawable.icon_daily).into(dailyImage);


        // Both dialog lookups target R.id.exit and R.id.txt_timer inside the count_timer layout,
        // not the activity's layout.
        Button closeButton = timerDialog.findViewById(R.id.exit);
        // timerText first points at timerDialog's text and is replaced when the alternate dialog
        // is built, so updateTimerText writes to the dialog built last.
        timerText = timerDialog.findViewById(R.id.txt_timer);


        // When the flag is set, a non-cancelable countdown dialog covers the screen, and its only
        // exit is the close button's listener.
        if (PrefsHelper.getBooleanPreference(getApplicationContext(), PrefsHelper.luckyTimerKey, false)) {
            timerDialogAlt = new Dialog(DailyOffer.this);
            timerDialogAlt.setContentView(R.layout.count_timer);
            timerDialogAlt.setCancelable(false);
            Button closeButtonAlt = timerDialogAlt.findViewById(R.id.exit);
            timerText = timerDialogAlt.findViewById(R.id.txt_timer);

            timerDialogAlt.show();
            // The close listener receives this activity; what it does to the dialog and the timer
            // is left to that class.
            closeButtonAlt.setOnClickListener(new DailyOfferCloseClickListener(DailyOffer.this));
        } else {
            // With the flag cleared, every day stored at state 1 moves to state 2, and the views
            // are redrawn to the state 2 layout set above.
            SharedPreferences shared = getSharedPreferences("Daily", MODE_PRIVATE);

            SharedPreferences.Editor editor2 = shared.edit();

            // These are separate ifs, not an else chain, so several days can advance in one
            // opening. Example: a1=1 and a2=1 both become 2, with two toasts.
            if (day1State == 1) {
                giftIcon1.setVisibility(View.GONE);
                giftIcon2.setVisibility(View.VISIBLE);
                doneBadge1.setVisibility(View.VISIBLE);
                waitBadge2.setVisibility(View.GONE);
                doneBadge2.setVisibility(View.GONE);
                waitBadge1.setVisibility(View.GONE);
                editor2.putInt("a1", 2);
                editor2.commit();
                Toast.makeText(DailyOffer.this, "Day 1", Toast.LENGTH_SHORT).show();


            } if (day2State == 1) {
                giftIcon2.setVisibility(View.GONE);
                giftIcon3.setVisibility(View.VISIBLE);
                doneBadge2.setVisibility(View.VISIBLE);
                waitBadge3.setVisibility(View.GONE);
                doneBadge3.setVisibility(View.GONE);
                waitBadge2.setVisibility(View.GONE);
                editor2.putInt("a2", 2);
                editor2.commit();
                Toast.makeText(DailyOffer.this, "Day 2", Toast.LENGTH_SHORT).show();

            } if (day3State == 1) {
                giftIcon3.setVisibility(View.GONE);
                giftIcon4.setVisibility(View.VISIBLE);
                doneBadge3.setVisibility(View.VISIBLE);
                waitBadge4.setVisibility(View.GONE);
                doneBadge4.setVisibility(View.GONE);
                waitBadge3.setVisibility(View.GONE);
                editor2.putInt("a3", 2);
                editor2.commit();
                Toast.makeText(DailyOffer.this, "Day 3", Toast.LENGTH_SHORT).show();

            } if (day4State == 1) {
                giftIcon4.setVisibility(View.GONE);
                giftIcon5.setVisibility(View.VISIBLE);
                doneBadge4.setVisibility(View.VISIBLE);
                waitBadge5.setVisibility(View.GONE);
                doneBadge5.setVisibility(View.GONE);
                waitBadge4.setVisibility(View.GONE);
                editor2.putInt("a4", 2);
                editor2.commit();
                Toast.makeText(DailyOffer.this, "Day 4", Toast.LENGTH_SHORT).show();

            } if (day5State == 1) {
                giftIcon5.setVisibility(View.GONE);
                giftIcon6.setVisibility(View.VISIBLE);
                doneBadge5.setVisibility(View.VISIBLE);
                waitBadge6.setVisibility(View.GONE);
                doneBadge6.setVisibility(View.GONE);
                waitBadge5.setVisibility(View.GONE);
                editor2.putInt("a5", 2);
                editor2.commit();
                Toast.makeText(DailyOffer.this, "Day 5", Toast.LENGTH_SHORT).show();

            } if (day6State == 1) {
                giftIcon6.setVisibility(View.GONE);
                giftIcon7.setVisibility(View.VISIBLE);
                doneBadge6.setVisibility(View.VISIBLE);
                waitBadge7.setVisibility(View.GONE);
                doneBadge7.setVisibility(View.GONE);
                waitBadge6.setVisibility(View.GONE);
                editor2.putInt("a6", 2);
                editor2.commit();
                Toast.makeText(DailyOffer.this, "Day 6", Toast.LENGTH_SHORT).show();

            } if (day7State == 1) {
                giftIcon7.setVisibility(View.GONE);
                giftIcon8.setVisibility(View.VISIBLE);
                doneBadge7.setVisibility(View.VISIBLE);
                waitBadge8.setVisibility(View.GONE);
                doneBadge8.setVisibility(View.GONE);
                waitBadge7.setVisibility(View.GONE);
                editor2.putInt("a7", 2);
                editor2.commit();
                Toast.makeText(DailyOffer.this, "Day 7", Toast.LENGTH_SHORT).show();

            }if (day8State == 1) {
                giftIcon8.setVisibility(View.GONE);
                giftIcon9.setVisibility(View.VISIBLE);
                doneBadge8.setVisibility(View.VISIBLE);
                waitBadge9.setVisibility(View.GONE);
                doneBadge9.setVisibility(View.GONE);
                waitBadge8.setVisibility(View.GONE);
                editor2.putInt("a8", 2);
                editor2.commit();
                Toast.makeText(DailyOffer.this, "Day 8", Toast.LENGTH_SHORT).show();

            }  if (day9State == 1) {
                // Written through the editor from the top of onCreate, which targets the same
                // Daily file. Example: a8=1 and a9=1 first commits a8=2 through editor2, then
                // commits all nine keys as 0, leaving every day at 0.
                editor.putInt("a1", 0);
                editor.putInt("a2", 0);
                editor.putInt("a3", 0);
                editor.putInt("a4", 0);
                editor.putInt("a5", 0);
                editor.putInt("a6", 0);
                editor.putInt("a7", 0);
                editor.putInt("a8", 0);
                editor.putInt("a9", 0);
                editor.commit();
                Toast.makeText(DailyOffer.this, "Day 9", Toast.LENGTH_SHORT).show();

            }
        }


        // Hides the status bar for this window; both flag arguments are the same, so only
        // FLAG_FULLSCREEN changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        totalSpinText = findViewById(R.id.total_spin);
        // The coin total and the date bookkeeping run only when online; otherwise the blocking
        // no-internet dialog is shown instead.
        if (isOnline()) {
            String total = spinData.getTotalAmount();
            String last = spinData.getLastWithdrawAmount();

            // The last withdraw amount wins when present; otherwise the total is shown, and "00"
            // when both are null.
            if (last == null) {
                if (total == null) {
                    totalSpinText.setText("00");
                } else {
                    totalSpinText.setText(total);
                }

            } else {
                totalSpinText.setText(last);

            }
            SharedPreferences date = getSharedPreferences("DailyOffer", MODE_PRIVATE);

            SharedPreferences.Editor editor1 = date.edit();
            // Day-month-year in the default locale, so it compares equal for every opening within
            // one calendar day.
            String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
            // 1min = 60,000
            // 1hour = 36,00,000
            // 1day = 86,400,000
            String dateFromSharedText = (date.getString("date", "Aa"));

            if (dateFromSharedText == "Aa") {
                editor1.putString("date", currentDate);
                editor1.putInt("left", 1);

                editor1.commit();
            }

            // A stored value equal to today becomes the default marker with left 0; anything else
            // becomes today with left 1. Openings on the same day therefore alternate: the first
            // writes today and 1, the second the marker and 0, the third today and 1.
            if (dateFromSharedText.equals(currentDate)) {
                editor1.putString("date", "Aa");
                editor1.putInt("left", 0);

                editor1.commit();
            } else {
                editor1.putString("date", currentDate);
                editor1.putInt("left", 1);

                editor1.commit();

            }


            int left = date.getInt("left", -1);

        } else {
            LayoutInflater inflater = getLayoutInflater();
            // Inflated with no parent, so the layout's root parameters are not applied until the
            // dialog takes it.
            final View layout = inflater.inflate(R.layout.dialog_no_internet,
                    null, false);
            Dialog dialog = new Dialog(this);
            dialog.setContentView(layout);
            // Non-cancelable, so the screen stays blocked until the retry listener acts.
            dialog.setCancelable(false);
            retryButton = layout.findViewById(R.id.retrye);
            // The listener gets this activity as its context; what a retry does is up to
            // DailyOfferStartClickListener.
            retryButton.setOnClickListener(new DailyOfferStartClickListener(this));

            dialog.show();
        }


    }


    /**
     * Timer state is restored from "prefs1" with keys ending in 1. Defaults are a full day and not
     * running. The text is formatted before enforceTimeLimit, which may close the screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Restore the saved timer state
        SharedPreferences shared = getSharedPreferences("prefs1", MODE_PRIVATE);
        // The keys carry a 1 suffix; onStop writes the same names, so the two must change
        // together.
        millisLeft = (shared.getLong("millisLeft1", 86400000));
        timerRunning = (shared.getBoolean("timerRunning1", false));
        updateTimerText();
        // The first check uses the saved values as they are. A stopped timer saved below a full
        // day closes the screen here. finish does not return early, so the rest of onStart still
        // runs.
        enforceTimeLimit();
        // If the timer is running
        if (timerRunning) {
            // Get the end time of the countdown
            endTime = shared.getLong(("endTime1"), 0);
            // Calculate the time left
            millisLeft = endTime - System.currentTimeMillis();
            // If time left is negative, set it to zero
            if (millisLeft < 0) {
                // The countdown ran out while the screen was stopped. Clamping to 0 with
                // timerRunning false makes enforceTimeLimit take its reset-and-close branch.
                millisLeft = 0;
                // Set the timerRunning to false and update the timer text
                timerRunning = false;
                updateTimerText();
                enforceTimeLimit();
            } else {
                // Start the countdown
                startCountdown();
            }
        }
    }

    @Override
    public void onStop() {
        // Saved with apply, which writes asynchronously; onStart on a later visit reads the same
        // keys.
        super.onStop();
        // Create a new shared preference instance
        SharedPreferences shared = getSharedPreferences("prefs1", MODE_PRIVATE);
        // Obtain a new editor object to save the timer state
        SharedPreferences.Editor editor = shared.edit();
        // Save the values of millisLeft, timerRunning and endTime
        editor.putLong("millisLeft1", millisLeft);
        editor.putBoolean("timerRunning1", timerRunning);
        // endTime is stored even when the timer is stopped; onStart reads it only when
        // timerRunning1 is true.
        editor.putLong("endTime1", endTime);
        // Apply these changes
        editor.apply();
        // If CountDownTimer instance is not null, cancel it
        if (countDownTimer != null) {
            // countDownTimer stays null until startCountdown runs in this instance. Cancelling
            // stops ticks while the screen is hidden, and onStart recomputes the remainder from
            // endTime.
            countDownTimer.cancel();
        }
    }

    /**
     * endTime is set before the timer starts, so a stop right after this saves the correct finish
     * time. Ticks are every 1000 ms. With timerRunning set to true first, enforceTimeLimit only
     * refreshes the text.
     */
    public final void startCountdown() {
        // Set the endTime to the sum of current time and time left
        endTime = System.currentTimeMillis() + millisLeft;
        // start returns the same timer, and it is kept so onStop can cancel it. DailyOfferTimer
        // receives this activity along with the duration.
        countDownTimer = new DailyOfferTimer(DailyOffer.this, millisLeft, 1000).start();

        // Set the timerRunning to TRUE and call enforceTimeLimit()
        timerRunning = true;
        enforceTimeLimit();
    }

    /**
     * Splits millisLeft into hours within a day, minutes within an hour and seconds within a
     * minute. Example: 3723000 ms gives "01:02:03". Whole days are dropped, so 90000000 ms (25 h)
     * shows "01:00:00".
     */
    public final void updateTimerText() {
        // Calculate hours, minutes and seconds
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millisLeft) -
                (int) TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisLeft));
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisLeft) -
                (int) TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisLeft));
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisLeft) -
                (int) TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisLeft));
        // %02d zero-pads each field to two digits, formatted with the device's default locale.
        remainingText = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        // Without the flag only remainingText changes; the TextView is written only while the
        // countdown dialog is in use.
        if (PrefsHelper.getBooleanPreference(getApplicationContext(), PrefsHelper.luckyTimerKey, false)) {
            timerText.setText(remainingText);
        }

    }


}
