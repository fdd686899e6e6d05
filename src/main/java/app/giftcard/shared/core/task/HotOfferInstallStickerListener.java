/*
 * Install button on the Hot_offer screen. It opens an app's store listing, or the web listing when
 * no activity handles the market scheme. It then sets counter to 1 and calls startOfferThread.
 */
package app.giftcard.shared.core.task;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Task.Hot_offer;

/**
 * Install button: opens the store page of the offered app, or its web page when no store app
 * answers, then starts the timer the same way as the open button.
 */
public class HotOfferInstallStickerListener implements View.OnClickListener {

    public final Hot_offer hotOffer;

    public HotOfferInstallStickerListener(Hot_offer hotOffer) {
        this.hotOffer = hotOffer;
    }

    @Override
    public void onClick(View view) {
        try {
            // An ActivityNotFoundException from this call is what sends control to the web
            // listing.
            hotOffer.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sysalia.stickermaker")));
        } catch (ActivityNotFoundException e) {
            hotOffer.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.sysalia.stickermaker")));
        }
        // Skipped when the fallback start throws too, since that exception is not caught.
        hotOffer.counter = 1;
        hotOffer.startOfferThread();
    }
}
