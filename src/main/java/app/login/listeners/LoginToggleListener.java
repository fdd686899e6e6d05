package app.login.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Login.LoginActivity;

public class LoginToggleListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginToggleListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginActivity.echoFlag(activity, false);
        LoginActivity.showSignupPanel(activity);
    }
}
