/*
 * Click handler that opens another app by package name if a launch intent exists for it, then sets
 * the offer screen's counter and starts its offer thread.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Task.Hot_offer;

public class HotOfferStickerListener implements View.OnClickListener {

    public final Hot_offer hotOffer;

    public HotOfferStickerListener(Hot_offer hotOffer) {
        this.hotOffer = hotOffer;
    }

    /**
     * Same flow as the other offer listener, except this sets counter rather than
     * checkRes.
     */
    @Override
    public void onClick(View views) {
        Intent intent = this.hotOffer.getPackageManager().getLaunchIntentForPackage("com.sysalia.stickermaker");
        if (intent != null) {
            this.hotOffer.startActivity(intent);
        }
        // Set even when no launch intent was found, so the offer thread starts whether or not the
        // other app opened.
        this.hotOffer.counter = 1;
        this.hotOffer.startOfferThread();
    }
}
