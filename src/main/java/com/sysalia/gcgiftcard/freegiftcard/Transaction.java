/*
 * Shows a balance figure and a list of rows from the tranjection table on a full-screen activity,
 * or a blocking no-connection dialog when the system reports no active network. With a network,
 * onCreate does all the loading once: GiftCardDatabaseHelper supplies the balance, the rows are
 * copied into the static transactions list, and the inner TransactionAdapter reads that list
 * directly for both its item count and its bound text. Because the adapter keeps no copy, the list
 * has to be filled before the adapter is attached, and whatever transactions holds is what the
 * RecyclerView shows.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.giftcard.GiftCardDatabaseHelper;
import app.giftcard.ProfileRecord;
import app.giftcard.TransactionOpenListener;
import app.giftcard.TransactionRetryListener;

import java.util.ArrayList;
import java.util.List;

public class Transaction extends AppCompatActivity {

    /**
     * Static, so one list is shared by every instance of this activity and outlives each of them.
     * onCreate clears and refills it, and the adapter indexes into it by position.
     */
    public static List<ProfileRecord> transactions=new ArrayList<>();
    public TextView totalSpin;
    public ImageView dollarIcon;
    public RecyclerView transactionList;
    public Button retryButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        new StartAppAd(Transaction.this);
        new StartAppAd(Transaction.this);

        ImageView gift= findViewById(R.id.gift);
        gift.setOnClickListener(new TransactionOpenListener(this));

        LinearLayout header=(LinearLayout) findViewById(R.id.header);
        dollarIcon=(ImageView) findViewById(R.id.dollar);
        final TextView textViewTitle = (TextView) findViewById(R.id.title_main);
        // The title is copied from MainActivity's static statusText as it stands when this screen
        // is created. A later change there is not picked up.
        textViewTitle.setText(MainActivity.statusText);
        totalSpin=(TextView)findViewById(R.id.total_spin);

        // Only this branch reads the database and builds the list. Offline, totalSpin is never set
        // here and the screen gets only the dialog below.
        if(isNetworkAvailable()) {
            GiftCardDatabaseHelper dbHelper = new GiftCardDatabaseHelper(this);
            Glide.with(this).load(R.drawable.coins)
                    .into(dollarIcon);

            // The shown figure prefers the last withdraw amount, then the total, then the literal
            // "00". For example, a null last withdraw and a total of "150" shows 150, while a last
            // withdraw of "40" shows 40 whatever the total is.
            String totalAmount = dbHelper.getTotalAmount();
            String lastWithdrawAmount = dbHelper.getLastWithdrawAmount();
            if (lastWithdrawAmount == null) {
                if (  totalAmount== null)
                    totalSpin.setText("00");
                else
                    totalSpin.setText(totalAmount);
            }
            else
                totalSpin.setText(lastWithdrawAmount);

            // A second helper instance opens the readable database for the raw query. The first
            // one serves only the two amount lookups.
            SQLiteDatabase db = new GiftCardDatabaseHelper(this).getReadableDatabase();

            // Columns are read by position 0 to 4, so the table's column order decides which
            // ProfileRecord field each value lands in.
            Cursor cursor= db.rawQuery("select * from tranjection",null);
            cursor.moveToFirst();
             // Clearing first stops a new instance of this screen from appending the same rows
             // again to the static list.
             transactions.clear();
            // The loop runs getCount() times and advances after each read. An empty table gives 0
            // passes and leaves the list empty.
            for(int i =0 ; i<cursor.getCount();i++){
                ProfileRecord temp1= new ProfileRecord();
                temp1.firstName=cursor.getString(0);
                temp1.lastName=cursor.getString(1);
                temp1.email=cursor.getString(2);
                temp1.mobile=cursor.getString(3);
                temp1.country=cursor.getString(4);
                Log.e("inesert", "onClick: "+cursor.getString(0)+"   "+cursor.getString(1)+"     "+cursor.getString(2)+"   "+cursor.getString(3)+"    "+cursor.getString(4) );
                cursor.moveToNext();
                transactions.add(temp1);
            }
            cursor.close();
            db.close();



            transactionList=(RecyclerView)findViewById(R.id.trans_recycle);
            // By this point the static list is already filled, so the first layout pass binds
            // every row.
            TransactionAdapter adapter = new TransactionAdapter(null);
            transactionList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
            transactionList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        else {
            View diaView = getLayoutInflater()
                    .inflate(R.layout.dialog_no_internet, null, false);
            // Setting it not cancelable stops the back key and outside taps from closing it. The
            // retry listener receives both this activity and the dialog.
            Dialog noConnection = new Dialog(this);
            noConnection.setContentView(diaView);
            noConnection.setCancelable(false);

            retryButton=(Button)diaView.findViewById(R.id.retrye);
            retryButton.setOnClickListener(new TransactionRetryListener(this,noConnection));

            noConnection.show();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Only a null result from getActiveNetworkInfo counts as offline. Nothing else on the returned
     * NetworkInfo is read.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Holds the five text views and the icon of one coindata_item row. They are looked up once
     * when the holder is built, so binding only has to set content.
     */
    class TransactionViewHolder extends RecyclerView.ViewHolder {

        private final TextView idText;
        private final TextView cartText;
        private final TextView amountText;
        private final TextView dateText;
        private final TextView timeText;
        ImageView icon;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            icon=itemView.findViewById(R.id.img);
            idText = (TextView)itemView.findViewById(R.id.idTextview);
            cartText=(TextView)itemView.findViewById(R.id.cartTextview);
            amountText=(TextView)itemView.findViewById(R.id.amountTextview);
            dateText=(TextView)itemView.findViewById(R.id.dateTextview);
            timeText=(TextView)itemView.findViewById(R.id.timeTextview);

        }

    }

    /**
     * onCreateViewHolder always returns a TransactionViewHolder, which is what makes the casts in
     * onBindViewHolder hold.
     */
    private class TransactionAdapter extends RecyclerView.Adapter{

        public TransactionAdapter(TransactionOpenListener transactionOpenListener) {

        }

        /**
         * Fields map to views as firstName to idText, lastName to cartText, email to amountText,
         * mobile to dateText and country to timeText. That is tranjection columns 0 through 4 in
         * order.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TransactionViewHolder) holder).idText.setText(transactions.get(position).firstName);
            ((TransactionViewHolder) holder).cartText.setText(transactions.get(position).lastName);
            ((TransactionViewHolder) holder).amountText.setText(transactions.get(position).email);
            ((TransactionViewHolder) holder).dateText.setText(transactions.get(position).mobile);
            ((TransactionViewHolder) holder).timeText.setText(transactions.get(position).country);

            // Every row gets the same coins drawable. Glide is bound to the activity, so these
            // loads follow its lifecycle.
            Glide.with(Transaction.this).load(R.drawable.coins)
                    .into(((TransactionViewHolder) holder).icon);


        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TransactionViewHolder(
                    getLayoutInflater().inflate(R.layout.coindata_item,parent,false));
        }

        /**
         * The count comes straight from the static list, so the count and the bound positions
         * always refer to the same list.
         */
        @Override
        public int getItemCount() {
            return transactions.size();
        }
    }

}
