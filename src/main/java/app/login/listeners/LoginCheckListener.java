/*
 * Handles the sign-in button by comparing the typed email and password with the values stored
 * under "user" and "password" in the given preferences. A full match stores a "success" flag of 1
 * through the editor, opens MainActivity and finishes the login screen. Every other outcome only
 * shows a short toast and leaves the screen open.
 */
package app.login.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.Login.LoginActivity;
import com.sysalia.gcgiftcard.freegiftcard.MainActivity;

import app.util.AppUtils;

public class LoginCheckListener implements View.OnClickListener {

    public final SharedPreferences.Editor editor;
    public final LoginActivity activity;
    public final SharedPreferences preferences;

    public LoginCheckListener(LoginActivity activity, SharedPreferences preferences, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.preferences = preferences;
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        String savedUser = preferences.getString("user", "");
        String savedPassword = preferences.getString("password", "");
        String enteredUser = activity.loginEmailField.getText().toString();
        String enteredPassword = activity.loginPasswordField.getText().toString();
        // An empty stored user means no signup has been saved yet, so the typed values are not
        // compared at all.
        if (savedUser.matches("")) {
            Toast.makeText(activity, "You Are Not Registered", Toast.LENGTH_SHORT).show();
            return;
        }

        // A wrong email gets the same message as having no account; only a right email with a
        // wrong password gets its own message.
        if (enteredUser.equals(savedUser)) {
            if (enteredPassword.equals(savedPassword)) {
                editor.putInt("success", 1);
                // commit writes synchronously, so the flag is on disk before the next screen
                // starts.
                editor.commit();
                AppUtils.openActivity(activity, MainActivity.class);
                activity.finish();
            } else {
                Toast.makeText(activity, "Your Password Is Wrong", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "You Are Not Registered", Toast.LENGTH_SHORT).show();
        }
    }
}
