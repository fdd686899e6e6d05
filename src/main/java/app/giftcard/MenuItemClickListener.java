/*
 * Routes a tap on a home menu row to its screen, chosen by the position MenuAdapter fixed at bind
 * time. Navigation rows set the static MainActivity.statusText label and start an activity with
 * the adapter's context. Row 10 instead opens this app's store listing. Rows 13 and 14 save a date
 * and a "left" count in private preferences, then show a confirm dialog whose OK handler is given
 * this listener.
 */
package app.giftcard;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.MainActivity;
import com.sysalia.gcgiftcard.freegiftcard.MainCards;
import com.sysalia.gcgiftcard.freegiftcard.Quiz.Quiz;
import com.sysalia.gcgiftcard.freegiftcard.Task.DailyOffer;
import com.sysalia.gcgiftcard.freegiftcard.Task.GamingActivity;
import com.sysalia.gcgiftcard.freegiftcard.Task.Hot_offer;
import com.sysalia.gcgiftcard.freegiftcard.Task.InviteFriends;
import com.sysalia.gcgiftcard.freegiftcard.Task.LuckySpin;
import com.sysalia.gcgiftcard.freegiftcard.Task.LuckyVideo;
import com.sysalia.gcgiftcard.freegiftcard.Task.Scratch_activity;
import com.sysalia.gcgiftcard.freegiftcard.Task.SpecialVideo;
import com.sysalia.gcgiftcard.freegiftcard.Task.SpinActivity;
import com.sysalia.gcgiftcard.freegiftcard.Transaction;
import com.sysalia.gcgiftcard.freegiftcard.UserProfile;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MenuItemClickListener implements View.OnClickListener {

    /**
     * Supplies the context and the ad object, and holds the shared launchIntent field that the
     * navigation cases write.
     */
    public final MenuAdapter adapter;
    public final int position;
    public final GiftCardDatabaseHelper coins;

    public MenuItemClickListener(MenuAdapter adapter, int position, GiftCardDatabaseHelper coins) {
        this.adapter = adapter;
        // Fixed when the row is bound; the switch maps it one to one onto MenuAdapter's array
        // index.
        this.position = position;
        this.coins = coins;
    }

    @Override
    public void onClick(View view) {
        // Most cases share one order: set MainActivity.statusText, start the activity, then
        // show an ad.
        switch (position) {
            case 0:
                MainActivity.statusText = "Daily Bonus";
                // The Intent carries no extras, so statusText is the only value this listener
                // leaves for the next screen.
                adapter.launchIntent = new Intent(adapter.context, DailyOffer.class);
                adapter.context.startActivity(adapter.launchIntent);
                // As in every navigation case, the ad call comes after startActivity and is passed
                // this listener's default toString.
                adapter.ads.showAd(String.valueOf(this));
                break;
            case 1:
                MainActivity.statusText = "Spin";
                adapter.launchIntent = new Intent(adapter.context, SpinActivity.class);
                adapter.context.startActivity(adapter.launchIntent);
                adapter.ads.showAd(String.valueOf(this));
                break;
            case 2:
                MainActivity.statusText = "Quiz";
                adapter.launchIntent = new Intent(adapter.context, Quiz.class);
                adapter.context.startActivity(adapter.launchIntent);
                adapter.ads.showAd(String.valueOf(this));
                break;
            case 3:
                MainActivity.statusText = "Game";
                adapter.launchIntent = new Intent(adapter.context, GamingActivity.class);
                adapter.context.startActivity(adapter.launchIntent);
                adapter.ads.showAd(String.valueOf(this));
                break;
            case 4:
                MainActivity.statusText = "Lucky Video";
                adapter.launchIntent = new Intent(adapter.context, LuckyVideo.class);
                adapter.context.startActivity(adapter.launchIntent);
                adapter.ads.showAd(String.valueOf(this));
                break;
            case 5:
                MainActivity.statusText = "Special Video";
                adapter.launchIntent = new Intent(adapter.context, SpecialVideo.class);
                adapter.context.startActivity(adapter.launchIntent);
                adapter.ads.showAd(String.valueOf(this));
                break;
            case 6:
                MainActivity.statusText = "Invite Friends";
                adapter.launchIntent = new Intent(adapter.context, InviteFriends.class);
                adapter.context.startActivity(adapter.launchIntent);
                adapter.ads.showAd(String.valueOf(this));
                break;
            case 7:
                MainActivity.statusText = "Lucky Spin";
                adapter.launchIntent = new Intent(adapter.context, LuckySpin.class);
                adapter.context.startActivity(adapter.launchIntent);
                adapter.ads.showAd(String.valueOf(this));
                break;
            case 8:
                MainActivity.statusText = "Scratch Card";
                adapter.launchIntent = new Intent(adapter.context, Scratch_activity.class);
                adapter.context.startActivity(adapter.launchIntent);
                adapter.ads.showAd(String.valueOf(this));
                break;
            case 9:
                MainActivity.statusText = "Hot Offer";
                adapter.launchIntent = new Intent(adapter.context, Hot_offer.class);
                adapter.context.startActivity(adapter.launchIntent);
                adapter.ads.showAd(String.valueOf(this));
                break;
            case 10:
                // Targets the store listing for this app's own package, read from the context at
                // click time.
                Uri marketUri = Uri.parse("market://details?id=" + adapter.context.getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                // NO_HISTORY keeps the store screen off the back stack once the user leaves it,
                // and the task and document flags open it apart from this task.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    // Only ActivityNotFoundException is caught, so the web fallback runs when no
                    // app handles the market URI; this row sets no statusText and shows no ad.
                    adapter.context.startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    // No store app installed: fall back to the web page
                    adapter.context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + adapter.context.getPackageName())));
                }
                break;
            case 11:
                // Row 11 writes the same "Daily Bonus" label as row 0 but opens MainCards, the
                // gift card grid.
                MainActivity.statusText = "Daily Bonus";
                adapter.launchIntent = new Intent(adapter.context, MainCards.class);
                adapter.context.startActivity(adapter.launchIntent);
                adapter.ads.showAd(String.valueOf(this));
                break;
            case 12:
                MainActivity.statusText = "Profile";
                adapter.launchIntent = new Intent(adapter.context, UserProfile.class);
                adapter.context.startActivity(adapter.launchIntent);
                adapter.ads.showAd(String.valueOf(this));
                break;
            case 13:
                // This preferences file belongs to row 13 alone, so its daily state is independent
                // of row 14's.
                SharedPreferences sp3 = adapter.context.getSharedPreferences("TwitterShare", Context.MODE_PRIVATE);
                SharedPreferences.Editor e3 = sp3.edit();
                // Day-month-year with no time part, so a new day starts at local midnight; clicks
                // at 23:59 and at 00:01 both store left 1.
                @SuppressLint("SimpleDateFormat") DateFormat df3 = new SimpleDateFormat("dd-MM-yyyy");
                Date date3 = new Date();
                String date4 = df3.format(date3);
                // A missing key reads back as "Aa", which never equals a formatted date, so the
                // very first click ends with today stored and left 1.
                String date5 = sp3.getString("date", "Aa");
                if (date5 == "Aa") {
                    e3.putString("date", date4);
                    e3.putInt("left", 1);
                    // commit writes to storage before returning, so the value is saved before the
                    // dialog is built.
                    e3.commit();
                }
                // A stored date equal to today keeps it with left 0, so later clicks that day pay
                // nothing. Any other stored value writes today with left 1.
                if (date5.equals(date4)) {
                    e3.putString("date", date4);
                    e3.putInt("left", 0);
                    e3.commit();
                } else {
                    e3.putString("date", date4);
                    e3.putInt("left", 1);
                    e3.commit();
                }
                // The dialog appears on every click, including repeat clicks on the same day.
                AlertDialog.Builder alertDialog3 = new AlertDialog.Builder(adapter.context);
                alertDialog3.setTitle("Share Link Using Twitter");
                alertDialog3.setMessage("You get 100 Coin share in Twitter.");
                alertDialog3.setPositiveButton("OK",
                        new TwitterShareDialogListener(this));
                alertDialog3.show();
                break;

            case 14:

                // Instagram share uses the same once-a-day rule, stored in the "InstaShare"
                // preferences.
                @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                Date date = new Date();
                String date2 = df.format(date);

                SharedPreferences sp = adapter.context.getSharedPreferences("InstaShare", Context.MODE_PRIVATE);
                SharedPreferences.Editor e1 = sp.edit();
                // Uses the same "Aa" default as row 13, so a first click ever stores today with
                // left 1.
                String date1 = sp.getString("date", "Aa");

                if (date1 == "Aa") {
                    e1.putString("date", date2);
                    e1.putInt("left", 1);
                    e1.commit();
                }
                if (date1.equals(date2)) {
                    e1.putString("date", date2);
                    e1.putInt("left", 0);
                    e1.commit();
                } else {
                    e1.putString("date", date2);
                    e1.putInt("left", 1);
                    e1.commit();
                }


                // Shown on every click, like the row 13 dialog.
                AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(adapter.context);
                alertDialog1.setTitle("Share Link Using Insta");
                alertDialog1.setMessage("You get 100 Coin share in insta.");
                // InstaShareDialogListener reaches the context through this listener's adapter, so
                // that adapter must still hold a live activity.
                alertDialog1.setPositiveButton("OK",
                        new InstaShareDialogListener(this));
                alertDialog1.show();

                break;
            // Position 15 is the last index of MenuAdapter's sixteen-entry arrays, so no bound row
            // falls outside the cases.
            case 15:
                MainActivity.statusText = "Transaction";
                adapter.launchIntent = new Intent(adapter.context, Transaction.class);
                adapter.context.startActivity(adapter.launchIntent);
                adapter.ads.showAd(String.valueOf(this));
                break;
        }
    }
}
