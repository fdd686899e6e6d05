/*
 * Shows an offer screen for two other apps, each with an install button or an open button
 * depending on whether its fixed package name is installed, plus the balance. onCreate binds the
 * views, checks for an active network and, only when one exists, sets the buttons and balance.
 * onResume refreshes the balance each time the screen returns and zeroes the counters, and onPause
 * and onStop also zero install_status. startOfferThread reads install_status: at 0 it starts a
 * HotOfferTimerThread on this activity, otherwise it resets the status and shows a "Failed" toast.
 */
package com.sysalia.gcgiftcard.freegiftcard.Task;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sysalia.gcgiftcard.freegiftcard.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.giftcard.GiftCardDatabaseHelper;
import app.listeners.HotOfferAnimalAppListener;
import app.listeners.HotOfferCloseListener;
import app.giftcard.shared.core.task.HotOfferInstallAnimalListener;
import app.giftcard.shared.core.task.HotOfferInstallStickerListener;
import app.listeners.HotOfferStickerListener;
import app.listeners.HotOfferTimerThread;
import app.util.AppUtils;
import com.bumptech.glide.Glide;

public class Hot_offer extends AppCompatActivity {



    /**
     * Replaced by a new HotOfferTimerThread each time startOfferThread runs with install_status at
     * 0.
     */
    public Thread offer_thread;
    /**
     * 0 is the only value this class stores; onResume, onPause and onStop set it back to 0, and
     * startOfferThread treats any other value as a failed attempt.
     */
    public int install_status = 0;
    /**
     * checkRes and counter start at 0 and are set back to 0 on every onResume.
     */
    public int checkRes = 0;
    public int counter = 0;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    /**
     * Built when the activity object is constructed; onCreate and onResume create their own local
     * helpers to read the balance.
     */
    public GiftCardDatabaseHelper databaseHelper = new GiftCardDatabaseHelper(Hot_offer.this);
    public ImageView install_1,gift_1,install_2,gift_2;
    public TextView text_1,text_2;
    public ImageView open1,open2;
    public TextView spin_total;



    /**
     * Binds every view field; it must run after setContentView, since onCreate uses text_1, text_2
     * and the buttons right after it.
     */
    public void initialize_id(){
        install_1 = findViewById(R.id.install_1);
        gift_1 = findViewById(R.id.gift_1_icon);
        LinearLayout linearLayout = findViewById(R.id.header);
        spin_total = findViewById(R.id.total_spin);
        text_1 = findViewById(R.id.text1);
        install_2 = findViewById(R.id.install_2);
        gift_2 = findViewById(R.id.gift_2_icon);
        text_2 = findViewById(R.id.text2);
        open1 = findViewById(R.id.open_1);
        open2 = findViewById(R.id.open_2);
    }
    /**
     * Example: with install_status 1 the status is reset to 0 and a short centered "Failed" toast
     * is shown, so the next call starts the thread.
     */
    public void startOfferThread(){
        if (install_status == 0) {
            offer_thread = new HotOfferTimerThread(Hot_offer.this);
            offer_thread.start();
        } else {
            install_status = 0;
            AppUtils.showToast(Hot_offer.this, "Failed", Toast.LENGTH_SHORT, 3, Gravity.CENTER,0,0,0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_offer);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initialize_id();
        getSharedPreferences("Offer_S",MODE_PRIVATE).edit();
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd startAppAd = new StartAppAd(this);
        startAppAd = new StartAppAd(this);
        ImageView dollar = findViewById(R.id.dollar);
        ImageView gift_o = findViewById(R.id.gift);
        gift_o.setOnClickListener(new HotOfferCloseListener(this));
        // "offer" preferences and their editor are kept in fields for use outside onCreate.
        prefs = getSharedPreferences("offer", MODE_PRIVATE);
        editor = prefs.edit();
        // Unstarted placeholder, so the field is not null before startOfferThread() replaces it.
        offer_thread = new Thread();
        // A TextView only runs a marquee scroll while selected or focused, so selecting both texts
        // lets them scroll without focus.
        text_1.setSelected(true);
        text_2.setSelected(true);
        // Offline, the install and open buttons get no listeners and no images; the balance is
        // still filled in by onResume.
        boolean connected = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
        if (connected){
            boolean status;
            try {
                PackageManager pm = getPackageManager();
                // getPackageInfo throws NameNotFoundException when the package is not installed,
                // so status ends up true only for an installed app.
                PackageInfo info = pm.getPackageInfo("com.avtube.entertainment.animalsounds",0);
                status = true;
            }
            catch (PackageManager.NameNotFoundException e){
                status = false;
            }
            // Installed apps show the open button, others the install button; exactly one of each
            // pair is visible.
            if (status){
                install_1.setVisibility(View.GONE);
                open1.setVisibility(View.VISIBLE);
            }
            else {
                install_1.setVisibility(View.VISIBLE);
                open1.setVisibility(View.GONE);
            }
            // Same installed check for the second app, reusing status.
            try {
                PackageManager pm = getPackageManager();
                PackageInfo info = pm.getPackageInfo("com.sysalia.stickermaker",0);
                status = true;
            }
            catch (PackageManager.NameNotFoundException e){
                status = false;
            }
            if (status){
                install_2.setVisibility(View.GONE);
                open2.setVisibility(View.VISIBLE);
            }
            else {
                install_2.setVisibility(View.VISIBLE);
                open2.setVisibility(View.GONE);
            }
            // Each install and open button has its own listener class, each given this activity.
            install_1.setOnClickListener(new HotOfferInstallAnimalListener(this));
            install_2.setOnClickListener(new HotOfferInstallStickerListener(this));
            open1.setOnClickListener(new HotOfferAnimalAppListener(this));
            open2.setOnClickListener(new HotOfferStickerListener(this));
            Glide.with(this)
                    .load(R.drawable.logo1)
                    .into(gift_1);
            Glide.with(this)
                    .load(R.drawable.install)
                    .into(install_1);
            Glide.with(this)
                    .load(R.drawable.open)
                    .into(open1);
            Glide.with(this)
                    .load(R.drawable.open)
                    .into(open2);
            Glide.with(this)
                    .load(R.drawable.logo2)
                    .into(gift_2);
            Glide.with(this)
                    .load(R.drawable.install)
                    .into(install_2);
            // Same balance precedence as onResume: the last withdraw amount, otherwise the total,
            // otherwise "00".
            GiftCardDatabaseHelper databaseHelper = new GiftCardDatabaseHelper(this);
            String total = databaseHelper.getTotalAmount();
            String lastWithdraw = databaseHelper.getLastWithdrawAmount();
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
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back before the minute is up: both pending offers are called off, as the screen asks the
        // user to keep the offered app open for a minute.
        checkRes = 0;
        counter = 0;
        install_status = 0;
        // The balance is reread on every resume, so an amount changed while the user was in the
        // other app is shown on return.
        GiftCardDatabaseHelper databaseHelper = new GiftCardDatabaseHelper(this);
        String total = databaseHelper.getTotalAmount();
        String lastWithdraw = databaseHelper.getLastWithdrawAmount();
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
    }

    @Override
    public void onPause() {
        super.onPause();
        // install_status is reset whenever the activity is paused or stopped, so a later
        // startOfferThread call starts the thread instead of reporting failure.
        try {
            install_status = 0;
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            install_status = 0;
        } catch (Exception e) {
        }
    }
}
