/*
 * Shows the sixteen-entry home menu. Titles, icons and backgrounds are parallel arrays read at the
 * same position, and each bound row gets a MenuItemClickListener that switches on that position.
 * The count comes from icons alone, so all three arrays must keep the same length and order.
 */
package app.giftcard;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sysalia.gcgiftcard.freegiftcard.MainActivity;
import com.sysalia.gcgiftcard.freegiftcard.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class MenuAdapter extends RecyclerView.Adapter {

    public Activity context;

    public MenuAdapter(MainActivity context, StartAppAd ads) {
        this.context = context;
        this.ads = ads;
    }

    public StartAppAd ads;
    /**
     * Index i names the row whose click runs case i in MenuItemClickListener; for example, index
     * 10, "Rate Us", opens the store page.
     */
    public String[] titles = {"Daily Bonus", "Spin Game", "Quiz", "Game", "Lucky Video", "Special Video", "Invite Friend", "Lucky Spin", "Scratch Card", "Hot Offer", "Rate Us", "Offer", "Profile", "Twitter", "Instagram", "Transaction"};
    public int[] icons = {R.drawable.icon_daily, R.drawable.icon_spin, R.drawable.icon_quiz, R.drawable.icon_game, R.drawable.icon_lucky_video, R.drawable.icon_special_video, R.drawable.icon_invite, R.drawable.icon_lucky_spin, R.drawable.icon_scratch, R.drawable.icon_hot_offer, R.drawable.icon_rate, R.drawable.icon_redeem, R.drawable.icon_profile, R.drawable.icon_twitter, R.drawable.icon_instagram, R.drawable.icon_transaction};
    public int[] backgrounds = {R.drawable.daily_back, R.drawable.spin_back, R.drawable.quiz_back_back, R.drawable.game_back, R.drawable.lucky_video_back, R.drawable.special_video_back, R.drawable.invite_back, R.drawable.lucky_spin_back, R.drawable.scratchcard_back, R.drawable.hotoffer_back, R.drawable.rating_back, R.drawable.special_image_back, R.drawable.profile_edit_back, R.drawable.twitter_back, R.drawable.instagram_back, R.drawable.transaction_back};

    @Override
    public int getItemCount() {
        return icons.length;
    }

    /**
     * MenuItemClickListener overwrites this for most rows.
     */
    public Intent launchIntent;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MenuViewHolder vh = (MenuViewHolder) holder;
        // This only logs a direction taken from MainActivity's two static counters; nothing bound
        // depends on the comparison.
        if (MainActivity.scrolledFirstVisibleItem > MainActivity.firstVisibleItem) {
            Log.e("RecyclerView scrolled: ", "scroll up!");
        } else {
            Log.e("RecyclerView scrolled: ", "scroll down!");
        }
        // The fade-in runs on every bind, so rows animate again each time they scroll back into
        // view.
        Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.fad_in);
        vh.itemView.startAnimation(fadeIn);
        // A new database helper is created on each bind and passed to that row's listener.
        final GiftCardDatabaseHelper db = new GiftCardDatabaseHelper(context);
        Glide.with(context).load(backgrounds[position]).into(vh.gradientView);
        Glide.with(context).load(icons[position]).into(vh.iconView);
        vh.titleView.setText(titles[position]);
        // The listener keeps the position from bind time, the same index used for all three arrays
        // above.
        vh.itemView.setOnClickListener(new MenuItemClickListener(this, position, db));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mainitem, null);
        return new MenuViewHolder(view);
    }


    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public ImageView gradientView;

        public MenuViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.titles);
            iconView = view.findViewById(R.id.icons);
            gradientView = view.findViewById(R.id.gradiant);
        }

    }
}
