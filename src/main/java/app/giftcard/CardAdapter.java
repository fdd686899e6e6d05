/*
 * Feeds a RecyclerView with one tile per entry in the static cardImages array, loading each
 * drawable through Glide and attaching a CardClickListener that carries the tile's position. That
 * listener reads context, ads and launchIntent back from this adapter, so those public fields are
 * the state the two classes share.
 */
package app.giftcard;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sysalia.gcgiftcard.freegiftcard.MainCards;
import com.sysalia.gcgiftcard.freegiftcard.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Grid of 8 gift card images on MainCards. The index in cardImages is the position
 * CardClickListener maps to selectedCard, so the array order matters.
 */
public class CardAdapter extends RecyclerView.Adapter {

    public Activity context;

    public CardAdapter(MainCards context, StartAppAd ads) {
        this.context = context;
        this.ads = ads;
    }

    public StartAppAd ads;
    public static int[] cardImages = {R.drawable.airbnbcard, R.drawable.amazoncard, R.drawable.googlecard, R.drawable.walmartcard, R.drawable.netflixcard, R.drawable.spotifycard, R.drawable.steamcard, R.drawable.xboxcard};

    @Override
    public int getItemCount() {
        // The count follows the array length, so adding a drawable adds a tile, though
        // CardClickListener reacts only to positions 0 to 7.
        return cardImages.length;
    }

    public Intent launchIntent;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CardViewHolder vh = (CardViewHolder) holder;
        Glide.with(context).load(cardImages[position]).into(vh.imageView);
        // A new listener is attached on every bind, so a recycled view always carries the position
        // of the item it now shows.
        vh.imageView.setOnClickListener(new CardClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.maincarditem, null);
        return new CardViewHolder(view);
    }


    public class CardViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public CardViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.game_thumb);
        }

    }
}
