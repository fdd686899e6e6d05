/*
 * Shows the balance figure and, when an active network exists, attaches WinCardsOkListener to the
 * quit card. Otherwise it shows a non-cancelable no-connection dialog whose retry listener gets
 * this activity and the dialog. Pressing back sets the static exitRequested flag after the default
 * back handling.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.giftcard.GiftCardDatabaseHelper;
import app.giftcard.WinCardsOkListener;
import app.giftcard.WinCardsRetryListener;

public class WinCards extends AppCompatActivity {

    public CardView quitCard;
    /**
     * Static flag set to 1 by the back key. No code in this class sets it back to 0, so once set
     * it stays 1 for the rest of the process as far as this class goes.
     */
    public static int exitRequested;
    public TextView totalSpin;
    public Button retryButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Written after super.onBackPressed, whose default handling finishes the activity, so the
        // flag is set as the screen closes.
        exitRequested=1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_cards);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        LinearLayout header=(LinearLayout) findViewById(R.id.header);
        LinearLayout buttonn=(LinearLayout) findViewById(R.id.buttonn);

        quitCard=(CardView)findViewById(R.id.quit);
        totalSpin=(TextView)findViewById(R.id.total_spin);
        final ImageView dollarIcon=(ImageView) findViewById(R.id.dollar);

        // Offline, totalSpin is not set and quitCard gets no listener. Only the dialog's retry
        // path is offered.
        if(isNetworkAvailable()) {
            GiftCardDatabaseHelper dbHelper = new GiftCardDatabaseHelper(this);
            String totalAmount = dbHelper.getTotalAmount();
            String lastWithdrawAmount = dbHelper.getLastWithdrawAmount();
            // Last withdraw wins over the total, and "00" appears only when both are null. For
            // example, a total of "25" with no last withdraw shows 25.
            if (lastWithdrawAmount == null) {
                if (totalAmount == null)
                    totalSpin.setText("00");
                else
                    totalSpin.setText(totalAmount);
            } else
                totalSpin.setText(lastWithdrawAmount);

            quitCard.setOnClickListener(new WinCardsOkListener(this));
        }
        else {
            View diaView = getLayoutInflater()
                    .inflate(R.layout.dialog_no_internet, null, false);
            Dialog noConnection = new Dialog(this);
            noConnection.setContentView(diaView);
            // Setting it not cancelable keeps the dialog up until the retry listener acts on it.
            noConnection.setCancelable(false);

            retryButton=(Button)diaView.findViewById(R.id.retrye);
            retryButton.setOnClickListener(new WinCardsRetryListener(this,noConnection));

            noConnection.show();
        }
    }

    /**
     * Only a null result from getActiveNetworkInfo is treated as no network.
     */
    public final boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }
}
