/*
 * Handles a tap on one gift card tile by recording the choice in the static
 * MainCards.selectedCard, starting SubCards with the owning adapter's context, then showing an ad.
 * The Intent carries no extras, so this static field is the only place the choice is recorded.
 * Each case runs the same three steps in the same order.
 */
package app.giftcard;

import android.content.Intent;
import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.MainCards;
import com.sysalia.gcgiftcard.freegiftcard.SubCards;

/**
 * Click handler for a gift card tile in CardAdapter. Every position opens SubCards; only
 * MainCards.selectedCard differs. It is set to position + 1, e.g. 0 gives 1 and 7 gives 8.
 * Positions outside 0 to 7 do nothing.
 */
public class CardClickListener implements View.OnClickListener {

    /**
     * The adapter supplies the context, the ad object and the launchIntent field that this
     * listener overwrites.
     */
    public final CardAdapter owner;
    /**
     * This is the zero-based adapter position, fixed when the tile was bound, which the switch
     * turns into a card number.
     */
    public final int position;

    public CardClickListener(CardAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (position) {
            case 0:
                // selectedCard is static, so a later click overwrites it. It is written before
                // startActivity and the ad is shown after.
                MainCards.selectedCard = 1;
                // The Intent is stored on the adapter rather than in a local, so every tile's
                // click replaces the same field.
                owner.launchIntent = new Intent(owner.context, SubCards.class);
                owner.context.startActivity(owner.launchIntent);
                // The argument is this listener's default toString, the class name plus a hash,
                // because CardClickListener does not override it.
                owner.ads.showAd(String.valueOf(this));
                break;
            case 1:
                // Same three steps as case 0, here recording 2 for position 1.
                MainCards.selectedCard = 2;
                owner.launchIntent = new Intent(owner.context, SubCards.class);
                owner.context.startActivity(owner.launchIntent);
                owner.ads.showAd(String.valueOf(this));
                break;
            case 2:
                MainCards.selectedCard = 3;
                owner.launchIntent = new Intent(owner.context, SubCards.class);
                owner.context.startActivity(owner.launchIntent);
                owner.ads.showAd(String.valueOf(this));
                break;
            case 3:
                MainCards.selectedCard = 4;
                owner.launchIntent = new Intent(owner.context, SubCards.class);
                owner.context.startActivity(owner.launchIntent);
                owner.ads.showAd(String.valueOf(this));
                break;
            case 4:
                MainCards.selectedCard = 5;
                owner.launchIntent = new Intent(owner.context, SubCards.class);
                owner.context.startActivity(owner.launchIntent);
                owner.ads.showAd(String.valueOf(this));
                break;
            case 5:
                MainCards.selectedCard = 6;
                owner.launchIntent = new Intent(owner.context, SubCards.class);
                owner.context.startActivity(owner.launchIntent);
                owner.ads.showAd(String.valueOf(this));
                break;
            case 6:
                MainCards.selectedCard = 7;
                owner.launchIntent = new Intent(owner.context, SubCards.class);
                owner.context.startActivity(owner.launchIntent);
                owner.ads.showAd(String.valueOf(this));
                break;
            case 7:
                MainCards.selectedCard = 8;
                owner.launchIntent = new Intent(owner.context, SubCards.class);
                owner.context.startActivity(owner.launchIntent);
                owner.ads.showAd(String.valueOf(this));
                // This is the last tile: with eight images in CardAdapter, no bound position goes
                // past it.
                break;
        }
    }
}
