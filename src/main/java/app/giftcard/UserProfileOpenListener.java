/*
 * Lets the UserProfile screen reach the MainCards screen through AppUtils.openActivity.
 */
package app.giftcard;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.MainCards;
import com.sysalia.gcgiftcard.freegiftcard.UserProfile;

import app.util.AppUtils;

/**
 * Click handler that passes the UserProfile screen and MainCards.class to AppUtils.openActivity.
 */
public class UserProfileOpenListener implements View.OnClickListener {
    /**
     * Start point handed to openActivity on every click.
     */
    public final UserProfile profile;

    public UserProfileOpenListener(UserProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openActivity(profile, MainCards.class);
    }
}
