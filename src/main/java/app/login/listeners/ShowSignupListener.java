/*
 * Switches the login screen to sign-up. It sets signinMode to false, then shows the sign-up panel
 * and hides the sign-in one.
 */
package app.login.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Login.LoginActivity;

public class ShowSignupListener implements View.OnClickListener {

    public final LoginActivity activity;

    public ShowSignupListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginActivity.setSigninMode(activity, false);
        LoginActivity.showSignupPanel(activity);
    }
}
