package app.giftcard;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.MainCards;
import com.sysalia.gcgiftcard.freegiftcard.UserProfile;

import d.d.a.a.a_2;

/**
 * Click handler that passes the UserProfile screen and MainCards.class to a_2.a.
 */
public class UserProfileOpenListener implements View.OnClickListener {
    public final UserProfile profile;

    public UserProfileOpenListener(UserProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        a_2.a(profile, MainCards.class);
    }
}
