/*
 * OK handler for the no-reward alert of TwitterShareTimer: it sends the app's Play Store link as
 * plain text to the Twitter app, reaching a Context through timer.shareDialog.host.adapter.
 */
package app.giftcard;

import android.content.DialogInterface;
import android.content.Intent;

public class TwitterShareClickListener implements DialogInterface.OnClickListener {
    public final TwitterShareTimer timer;

    public TwitterShareClickListener(TwitterShareTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent twitter = new Intent("android.intent.action.SEND");
        twitter.setType("text/plain");
        twitter.putExtra("android.intent.extra.TEXT",
                new StringBuilder("https://play.google.com/store/apps/details?id=")
                        .append(this.timer.shareDialog.host.adapter.context.getPackageName()).toString());
        // Restricting the intent to Twitter's package makes startActivity throw
        // ActivityNotFoundException if that app is absent; nothing here catches it.
        twitter.setPackage("com.twitter.android");
        this.timer.shareDialog.host.adapter.context.startActivity(twitter);
    }
}
