package app.login.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Login.LoginActivity;

public class LoginSubmitListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginSubmitListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginActivity.echoFlag(activity, true);
        LoginActivity.refreshSigninPanel(activity);
    }
}
