/*
 * Shows a profile form prefilled from the saved login email and the user table, together with the
 * balance figure, and attaches UserRegisterListener to the submit card with the database helper.
 * With an active network, onCreate fills the five fields, sets the balance and wires submit.
 * Without one it shows a non-cancelable retry dialog, and neither the form nor the submit card is
 * set up.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.giftcard.ContactRecord;
import app.giftcard.GiftCardDatabaseHelper;
import app.giftcard.UserProfileOpenListener;
import app.giftcard.UserProfileRetryListener;
import app.giftcard.UserRegisterListener;

import java.util.ArrayList;
import java.util.List;

public class UserProfile extends AppCompatActivity {

    public TextView totalSpin;
    public EditText firstName;
    public EditText lastName;
    public EditText email;
    public EditText mobile;
    public EditText country;
    /**
     * Gains one ContactRecord per user row read in onCreate. It starts empty with each new
     * instance.
     */
    public List<ContactRecord> userRecords = new ArrayList<ContactRecord>();
    public CardView submitCard;
    /**
     * Number of user rows found in onCreate. It stays 0 when offline, since the query never runs.
     */
    public int recordCount;
    public Button retryButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        new StartAppAd(UserProfile.this);
        new StartAppAd(UserProfile.this);

        ImageView gift= findViewById(R.id.gift);
        gift.setOnClickListener(new UserProfileOpenListener(this));


        LinearLayout header=(LinearLayout) findViewById(R.id.header);
        LinearLayout buttonn=(LinearLayout) findViewById(R.id.buttonn);
        final TextView textViewTitle = (TextView) findViewById(R.id.title_main);
        // The title is taken from MainActivity's static statusText at creation time.
        textViewTitle.setText(MainActivity.statusText);
        ImageView dollarIcon=(ImageView) findViewById(R.id.dollar);
        Glide.with(this).load(R.drawable.coins)
                .into(dollarIcon);

        totalSpin=(TextView)findViewById(R.id.total_spin);
        firstName=(EditText)findViewById(R.id.fname);
        lastName=(EditText)findViewById(R.id.lname);
        email=(EditText)findViewById(R.id.email);
        mobile=(EditText)findViewById(R.id.mobileno);
        country=(EditText)findViewById(R.id.country);
        
        submitCard=(CardView)findViewById(R.id.submit);

        // Offline, the fields are not filled, totalSpin is not set and submitCard gets no listener
        // from this class.
        if(isNetworkAvailable()) {
            GiftCardDatabaseHelper dbHelper = new GiftCardDatabaseHelper(this);

            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // Columns 1 to 5 are read by position into the ContactRecord fields and column 0 is
            // skipped, so the table's column order decides the mapping.
            Cursor cursor= db.rawQuery("select * from user",null);
            cursor.moveToFirst();

            // The stored email fills the field first, and a user row's email then overwrites it. If
            // the key is missing, null is set and the field shows empty.
            SharedPreferences sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
            String pref_email = sharedPreferences.getString("user",null);

           email.setText(pref_email);

            recordCount =cursor.getCount();
            // With zero rows the loop is skipped, and the email field keeps the preference value
            // set above.
            if(recordCount!=0) {


                // Each row overwrites all five fields, so with several rows the form ends up
                // showing the last one. Two rows, for example, leave the second row's names,
                // email, mobile and country on screen.
                for (int i = 0; i < cursor.getCount(); i++) {
                    ContactRecord temp = new ContactRecord();
                    temp.firstName = cursor.getString(1);
                    temp.lastName = cursor.getString(2);
                    temp.email = cursor.getString(3);
                    temp.mobile = cursor.getString(4);
                    temp.country = cursor.getString(5);

                    cursor.moveToNext();
                    userRecords.add(temp);
                    // get(i) is the record just added, since userRecords starts empty and gains
                    // exactly one entry per pass.
                    firstName.setText(userRecords.get(i).firstName);
                    lastName.setText(userRecords.get(i).lastName);
                    email.setText(userRecords.get(i).email);
                    mobile.setText(userRecords.get(i).mobile);
                    country.setText(userRecords.get(i).country);
                }
            }
            cursor.close();

            // The balance rule is: last withdraw amount if present, else the total, else "00".
            String totalAmount = dbHelper.getTotalAmount();
            String lastWithdrawAmount = dbHelper.getLastWithdrawAmount();
            if (lastWithdrawAmount == null) {
                if (totalAmount == null)
                    totalSpin.setText("00");
                else
                    totalSpin.setText(totalAmount);
            } else
                totalSpin.setText(lastWithdrawAmount);

            // The listener receives this activity and the same helper used for the amount lookups
            // above.
            submitCard.setOnClickListener(new UserRegisterListener(this,dbHelper));
        }
        else {
            View diaView = getLayoutInflater()
                    .inflate(R.layout.dialog_no_internet, null, false);
            Dialog noConnection = new Dialog(this);
            noConnection.setContentView(diaView);
            // Setting it not cancelable means back and outside taps leave it open. The retry
            // listener is given the dialog to act on.
            noConnection.setCancelable(false);

            retryButton=(Button)diaView.findViewById(R.id.retrye);
            retryButton.setOnClickListener(new UserProfileRetryListener(this,noConnection));

            noConnection.show();

        }
    }

    /**
     * Only a null getActiveNetworkInfo result counts as offline. No other NetworkInfo state is
     * read.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }


    @Override
    public void onResume() {
        super.onResume();

    }
}
