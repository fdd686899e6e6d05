/*
 * Feeds SubCards' list with a single row. onCreateViewHolder inflates subcard_item into a
 * CoinInputHolder. onBindViewHolder shows the chosen card's image and wires the Redeem button to a
 * CoinCheckListener. That listener gets this adapter, the holder, two amounts read from
 * GiftCardDatabaseHelper and the helper itself.
 */
package app.giftcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysalia.gcgiftcard.freegiftcard.MainCards;
import com.sysalia.gcgiftcard.freegiftcard.R;
import com.sysalia.gcgiftcard.freegiftcard.SubCards;

/**
 * One row on SubCards: the card picked on MainCards, a coin input and a Redeem button that runs
 * CoinCheckListener. The images follow CardAdapter's order, as MainCards.selectedCard is
 * position + 1.
 */
public class SubCardAdapter extends RecyclerView.Adapter {

    public static int coinCount;
    public SubCards activity;
    public View doneButton, moreCoinButton;

    public SubCardAdapter(SubCards activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one, so binding happens for position 0 only and position is never
        // used.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.subcard_item, viewGroup, false);
        return new CoinInputHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoinInputHolder vh = (CoinInputHolder) holder;
        // selectedCard counts from 1, so a value of 3 shows cardImages[2]. A value of 0, or one
        // above the array's length, throws ArrayIndexOutOfBoundsException.
        vh.cardImage.setImageResource(CardAdapter.cardImages[MainCards.selectedCard - 1]);
        GiftCardDatabaseHelper db = new GiftCardDatabaseHelper(activity);
        // The amounts are read at bind time, once per bind, and passed in together with the helper
        // made on the line above.
        vh.redeemButton.setOnClickListener(new CoinCheckListener(this, vh, db.getLastWithdrawAmount(), db.getTotalAmount(), db));
    }

    public class CoinInputHolder extends RecyclerView.ViewHolder {
        public ImageView cardImage;
        public EditText coinInput;
        public View redeemButton;

        public CoinInputHolder(View view) {
            super(view);
            cardImage = view.findViewById(R.id.sub_card_image);
            coinInput = view.findViewById(R.id.coin_input);
            redeemButton = view.findViewById(R.id.redeem_button);
        }
    }
}
