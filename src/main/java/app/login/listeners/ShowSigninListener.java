/*
 * Switches the login screen to sign-in. It sets signinMode to true, then shows the sign-in panel
 * and hides the sign-up one.
 */
package app.login.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Login.LoginActivity;

public class ShowSigninListener implements View.OnClickListener {

    public final LoginActivity activity;

    public ShowSigninListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginActivity.setSigninMode(activity, true);
        LoginActivity.showSigninPanel(activity);
    }
}
