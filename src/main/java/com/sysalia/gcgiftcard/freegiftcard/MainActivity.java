/*
 * Home screen with a two-column menu grid from MenuAdapter and a balance label read from
 * GiftCardDatabaseHelper. The label shows the last withdraw amount when one exists, otherwise the
 * total amount, otherwise "00". onResume repeats that read, so the label picks up changes made on
 * other screens. The back key shows a rate dialog while the "login" value in the "RateD"
 * preferences is 0; otherwise it closes the activity. Several fields are static, so they are
 * shared by every instance and reachable by other classes through the class name.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.giftcard.ExitOnDialogClickListener;
import app.giftcard.GiftCardDatabaseHelper;
import app.giftcard.MainCardsOpenListener;
import app.giftcard.MainScrollListener;
import app.giftcard.MenuAdapter;
import app.giftcard.NoOpDialogClickListener;
import app.giftcard.RateAppDialogListener;

public class MainActivity extends AppCompatActivity {

    public static int firstVisibleItem ;

    public RecyclerView mainList;
    public StartAppAd startAppAd;
    /**
     * Reassigned on every create and resume, so it refers to the label of the latest MainActivity
     * shown.
     */
    public static TextView totalSpinText ;


    public static int instaShareStarted, twitterShareStarted, scrolledFirstVisibleItem, shareLeft;

    public static String statusText="";


    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, and
     * that exception becomes false here.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    public void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Rate Now");
        builder.setMessage("What can we improve? Your feedback is always welcome.");


        builder.setIcon(ResourcesCompat.getDrawable(getResources(),
                R.drawable.ss, null));

        // Button roles: the negative slot carries "Rate Now", the positive slot "Cancel" and the
        // neutral slot "Exit".
        builder.setNegativeButton("Rate Now", new RateAppDialogListener(this));
        builder.setPositiveButton("Cancel", new NoOpDialogClickListener(this));
        builder.setNeutralButton("Exit", new ExitOnDialogClickListener(this));

        // Back or an outside touch dismisses the dialog without calling any of the three
        // listeners.
        builder.setCancelable(true);
        builder.show();
    }

    @Override
    public void onBackPressed() {
        SharedPreferences preferences = getSharedPreferences("RateD", MODE_PRIVATE);

        preferences.edit();

        int loginval = preferences.getInt("login", 0);

        if (loginval == 0) {
            showRateDialog();

        } else {

            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The SDK is initialised before any StartAppAd is created below.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);


        StartAppAd startAppAd1 = new StartAppAd(MainActivity.this);

        startAppAd = new StartAppAd(this);
        mainList = (RecyclerView)findViewById(R.id.main_list);
        GridLayoutManager mgr = new GridLayoutManager(this,2,RecyclerView.VERTICAL,false);
        // The adapter receives the same StartAppAd instance that is kept in startAppAd.
        MenuAdapter adapter = new MenuAdapter(this,startAppAd);
        mainList.setLayoutManager(mgr);
        mainList.setAdapter(adapter);



        totalSpinText = (TextView)findViewById(R.id.total_spin);
        ImageView coinIcon = (ImageView)findViewById(R.id.dollar);
        // Now load the image and set it to the ImageView

        Glide.with(this)
                .load(R.drawable.coins)
                .into(coinIcon);

        GiftCardDatabaseHelper db=new GiftCardDatabaseHelper(this);
        String totalA=db.getTotalAmount();
        String  bonusW=db.getLastWithdrawAmount();

        // The withdraw amount wins over the total; with both null the label reads "00".
        if(bonusW==null){
            if (totalA==null){
                totalSpinText.setText("00");
            }else {
                totalSpinText.setText(totalA);
            }
        }else {
            totalSpinText.setText(bonusW);

        }


        // This is read before the first layout pass, when no child is laid out yet, so it is
        // normally RecyclerView.NO_POSITION, which is -1.
        firstVisibleItem = mgr.findFirstVisibleItemPosition();

        mainList.addOnScrollListener(new MainScrollListener(this,mgr));


    } 

    @Override
    public void onResume() {
        super.onResume();
        totalSpinText = (TextView)findViewById(R.id.total_spin);
        final GiftCardDatabaseHelper db=new GiftCardDatabaseHelper(this);
        ImageView iv1 = (ImageView)findViewById(R.id.gift);

        // The gift icon listener is attached here rather than in onCreate, so it is set again on
        // every resume.
        iv1.setOnClickListener(new MainCardsOpenListener(MainActivity.this));

        String totalA=db.getTotalAmount();
        String  bonusW=db.getLastWithdrawAmount();

        if(bonusW==null){
            if (totalA==null){
                totalSpinText.setText("00");
            }else {
                totalSpinText.setText(totalA);
            }
        }else {
            totalSpinText.setText(bonusW);

        }

    }



}
