/*
 * Validates the signup form and, when it passes, stores the email and the confirmed password under
 * "user" and "password", then switches the login screen to sign-in mode. The checks run in order
 * and stop at the first failure, which puts an error on that one field only.
 */
package app.login.listeners;

import android.content.SharedPreferences;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.Login.LoginActivity;

public class SignupSubmitListener implements View.OnClickListener {

    public final LoginActivity activity;
    public final SharedPreferences.Editor editor;

    public SignupSubmitListener(LoginActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        String email = activity.signupEmailField.getText().toString();
        String signUpPass = activity.signupPasswordField.getText().toString();
        String signUpCPass = activity.signupConfirmPasswordField.getText().toString();

        if (email.isEmpty()) {
            activity.signupEmailField.setError("Please Enter Email Address");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            activity.signupEmailField.setError("Enter Valid Email Address");
        } else if (!signUpPass.equals(signUpCPass)) {
            activity.signupConfirmPasswordField.setError("Password Is Not Match");
        } else {
            editor.putString("user", email);
            editor.putString("password", signUpCPass);
            // commit is synchronous, so the sign-in listener reading these keys sees the new
            // values at once.
            editor.commit();
            Toast.makeText(activity, "Signup Success", Toast.LENGTH_SHORT).show();
            LoginActivity.setSigninMode(activity, true);
            LoginActivity.showSigninPanel(activity);
        }
    }
}
