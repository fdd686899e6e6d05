/*
 * Full-screen activity that Questions opens when the player runs out of chances. When a network is
 * active, it hands the play-again button to PlayAgainStartListener. Otherwise it shows a dialog
 * that cannot be dismissed, whose retry button gets PlayAgainRetryListener with the dialog.
 */
package com.sysalia.gcgiftcard.freegiftcard.Quiz;

import android.app.Activity;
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

import com.sysalia.gcgiftcard.freegiftcard.R;

import app.quiz.listeners.PlayAgainRetryListener;
import app.quiz.listeners.PlayAgainStartListener;

public class PlayAgain extends Activity {


    public Button playAgainButton, retryButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_again);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

      if(isOnline()){




          playAgainButton = findViewById(R.id.playAgainButton);
          TextView wrongAns = findViewById(R.id.wrongAns);


          // Only the online branch wires this button. Offline, the dialog's retry button is the
          // only control set up.
          playAgainButton.setOnClickListener(new PlayAgainStartListener(this));



      }
         else {
            LayoutInflater inflater = getLayoutInflater();
            View alertLayout = inflater.inflate(R.layout.dialog_no_internet, null, false);

            // Create a dialog
             Dialog alertDialog = new Dialog(this);

            // Set the custom layout as dialog view
            alertDialog.setContentView(alertLayout);
            // Not cancelable, so back presses and outside touches cannot dismiss it. The retry
            // listener is given the dialog instance.
            alertDialog.setCancelable(false);


            retryButton = alertLayout.findViewById(R.id.retrye);
            retryButton.setOnClickListener(new PlayAgainRetryListener(this, alertDialog));
            alertDialog.show();


        }

    }



    @Override
    public void onBackPressed() {
        finish();
    }



    /**
     * Returns true whenever the system reports an active network. A null NetworkInfo means there
     * is no default network.
     */
    public final boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) PlayAgain.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null;
    }

    /**
     * Static form of isOnline for code that holds a PlayAgain reference.
     */
    public static boolean checkNetwork(PlayAgain playAgain) {
        return playAgain.isOnline();
    }

}
