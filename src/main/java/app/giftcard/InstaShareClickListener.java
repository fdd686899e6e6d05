/*
 * OK handler for the no-reward alert of InstaShareTimer: it sends the app's Play Store link as
 * plain text to the Instagram app, reaching a Context through host.host.owner.adapter.
 */
package app.giftcard;

import android.content.DialogInterface;
import android.content.Intent;

public class InstaShareClickListener implements DialogInterface.OnClickListener {
    public final InstaShareTimer host;

    public InstaShareClickListener(InstaShareTimer host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent insta = new Intent("android.intent.action.SEND");
        insta.setType("text/plain");
        insta.putExtra("android.intent.extra.TEXT",
                new StringBuilder("https://play.google.com/store/apps/details?id=")
                        .append(this.host.host.owner.adapter.context.getPackageName()).toString());
        // Restricting the intent to Instagram's package means startActivity throws
        // ActivityNotFoundException if that app is absent; nothing here catches it.
        insta.setPackage("com.instagram.android");
        this.host.host.owner.adapter.context.startActivity(insta);
    }
}
