/*
 * Rating dialog button: it stores login = 1 in the RateD preferences, then opens the app's Play
 * Store page, first through a market: link and, if no app takes that, through the web address.
 */
package app.giftcard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.sysalia.gcgiftcard.freegiftcard.MainActivity;

public class RateAppDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RateAppDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("RateD", Context.MODE_PRIVATE).edit();
        editor.putInt("login", 1);
        // commit is synchronous, so the flag is stored before any store screen opens.
        editor.commit();
        Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // The store page opens as its own task and is left out of the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            this.activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=")
                            .append(this.activity.getPackageName()).toString())));
        }
    }
}
