/*
 * Shows the time-up screen. When a network is active, the play-again button is handed to
 * TimeUpRestartListener. Otherwise a non-cancelable no-internet dialog is shown whose retry button
 * goes to TimeUpRetryListener along with the dialog. The static isConnected forwards to the same
 * network check used in onCreate.
 */
package com.sysalia.gcgiftcard.freegiftcard.Quiz;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sysalia.gcgiftcard.freegiftcard.R;

import app.quiz.listeners.TimeUpRestartListener;
import app.quiz.listeners.TimeUpRetryListener;

public class Time_Up extends AppCompatActivity {

    public Button btnPlayAgain;
    public Button retry;

    /**
     * Static forwarder to this activity's network check.
     */
    public static boolean isConnected(Time_Up up) {
        return up.isNetworkConnected();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() follows the default back handling so the activity is closed either way.
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time__up);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        boolean connected = isNetworkConnected();
        // Online, the play-again button gets its listener; offline, the button is left without one
        // and the retry dialog is shown instead.
        if (connected) {
            btnPlayAgain = findViewById(R.id.playAgainButton);
            TextView tv = findViewById(R.id.timeUpText);
            btnPlayAgain.setOnClickListener(new TimeUpRestartListener(this));
        }
        else {
            LayoutInflater inf = getLayoutInflater();
            View view = inf.inflate(R.layout.dialog_no_internet, null, false);
            Dialog dialog = new Dialog(Time_Up.this);
            dialog.setContentView(view);
            // Back presses and outside taps do not dismiss the dialog, so it stays until its retry
            // button is handled.
            dialog.setCancelable(false);
            retry = view.findViewById(R.id.retrye);
            retry.setOnClickListener(new TimeUpRetryListener(this, dialog));
            dialog.show();
        }
    }
    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Any active network counts as connected; its connection state is not checked.
        return networkInfo != null;
    }
}
