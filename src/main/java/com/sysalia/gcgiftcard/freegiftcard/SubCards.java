/*
 * Sub-card list screen with a single-column list fed by SubCardAdapter and the shared balance
 * label. It sits in a chain of static flags: WinCards raises exitRequested, this screen finishes
 * on resume and raises finishFlag, and MainCards reads finishFlag on its next resume. Each flag is
 * a static int, 0 for clear and 1 for set.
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

import app.giftcard.SubCardAdapter;
import app.giftcard.GiftCardDatabaseHelper;
import app.giftcard.SubCardsOpenListener;

public class SubCards extends AppCompatActivity {
    public RecyclerView cardsList ;
    public static TextView totalSpinText ;
    /**
     * MainCards.onResume reads this flag, clears it and finishes when it is 1; nothing in this
     * class sets it.
     */
    public static int resetFlag = 0;

    /**
     * Set to 1 when this screen closes on WinCards.exitRequested.
     */
    public static int finishFlag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_cards);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        StartAppAd startAppAd1 = new StartAppAd(SubCards.this);
        StartAppAd startAppAd = new StartAppAd(this);

        cardsList = findViewById(R.id.maincard);
        totalSpinText = findViewById(R.id.total_spin);

        ImageView iv = (ImageView)findViewById(R.id.gift);
        iv.setOnClickListener(new SubCardsOpenListener(SubCards.this));

        GiftCardDatabaseHelper db=new GiftCardDatabaseHelper(this);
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


        // Unlike the other list screens, this adapter receives no StartAppAd.
        SubCardAdapter adapter = new SubCardAdapter(this);
        GridLayoutManager glm = new GridLayoutManager(this,1,RecyclerView.VERTICAL,false);
        cardsList.setLayoutManager(glm);
        cardsList.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the WinCards flag and passes the exit on through finishFlag, so one request
        // closes both this screen and MainCards.
        if(WinCards.exitRequested == 1){
            finish();
            WinCards.exitRequested = 0;
            finishFlag = 1;

        }
        totalSpinText = findViewById(R.id.total_spin);

        final GiftCardDatabaseHelper db=new GiftCardDatabaseHelper(this);

        String totalA=db.getTotalAmount();
        String  bonusW=db.getLastWithdrawAmount();

        // The balance refresh runs even after finish(), using the same withdraw, then total, then
        // "00" order.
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
