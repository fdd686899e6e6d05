/*
 * Card list screen: a single-column RecyclerView fed by CardAdapter, with the same balance label
 * rule as the home screen. onResume checks static flags set by SubCards, so closing a SubCards
 * screen can close this one as well.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.giftcard.CardAdapter;
import app.giftcard.CardsNavigationListener;
import app.giftcard.GiftCardDatabaseHelper;

public class MainCards extends AppCompatActivity {
    public static TextView totalSpinText ;
    public RecyclerView mainCards;
    /**
     * Static, so its value is shared across instances and persists for the life of the process.
     */
    public static int selectedCard = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_cards);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mainCards = findViewById(R.id.maincard);

        totalSpinText = findViewById(R.id.total_spin);
        // Initialised before the StartAppAd handed to CardAdapter is created.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);


        StartAppAd startAppAd1 = new StartAppAd(MainCards.this);


        final StartAppAd startAppAd = new StartAppAd(this);
        ImageView iv1 = (ImageView)findViewById(R.id.gift);

        iv1.setOnClickListener(new CardsNavigationListener(MainCards.this));

        final GiftCardDatabaseHelper db=new GiftCardDatabaseHelper(this);
        String totalA=db.getTotalAmount();
        String  bonusW=db.getLastWithdrawAmount();

        // Same rule as the home screen: the last withdraw amount, else the total, else "00".
        if(bonusW==null){
            if (totalA==null){
                totalSpinText.setText("00");
            }else {
                totalSpinText.setText(totalA);
            }
        }else {
            totalSpinText.setText(bonusW);

        }


        CardAdapter adapter=new CardAdapter(MainCards.this,startAppAd);
        GridLayoutManager gl=new GridLayoutManager(this,1,RecyclerView.VERTICAL,false);
        mainCards.setLayoutManager(gl);
        mainCards.setAdapter(adapter);


    }

    @Override
    public void onResume() {
        super.onResume();

      // resetFlag is cleared before finishing, so each request is handled once.
      if(SubCards.resetFlag == 1){
          SubCards.resetFlag = 0;
         finish();
      }
        // SubCards sets finishFlag when it closes on WinCards.exitRequested. Clearing it here
        // stops later resumes from finishing again.
        if(SubCards.finishFlag==1){
            finish();
            SubCards.finishFlag = 0;
        }

        // finish() only schedules the close, so this refresh still runs on a finishing screen.
        totalSpinText = findViewById(R.id.total_spin);

        final GiftCardDatabaseHelper db=new GiftCardDatabaseHelper(this);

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
