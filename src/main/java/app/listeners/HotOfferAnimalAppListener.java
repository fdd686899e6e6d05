/*
 * Click handler that tries to open another installed app by its package name, then sets the offer
 * screen's checkRes flag to 1 and starts its offer thread.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Task.Hot_offer;

public class HotOfferAnimalAppListener implements View.OnClickListener {

    public final Hot_offer hotOffer;

    public HotOfferAnimalAppListener(Hot_offer hotOffer) {
        this.hotOffer = hotOffer;
    }

    @Override
    public void onClick(View views) {
        Intent intent = this.hotOffer.getPackageManager().getLaunchIntentForPackage("com.avtube.entertainment.animalsounds");
        // The launch intent is null when the package is not installed; the flag and thread below
        // still run.
        if (intent != null) {
            this.hotOffer.startActivity(intent);
        }
        this.hotOffer.checkRes = 1;
        this.hotOffer.startOfferThread();
    }
}
