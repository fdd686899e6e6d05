/*
 * Wires the login screen. onCreate finds both panels and all five fields, then attaches the two
 * switch listeners. It also attaches the sign-in and sign-up submit listeners, which share one
 * "Login" preferences object and its editor. The static helpers take the activity as a parameter
 * so those listeners can change its mode and panels. They use the panel fields, so they work only
 * after onCreate has set them.
 */
package com.sysalia.gcgiftcard.freegiftcard.Login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.sysalia.gcgiftcard.freegiftcard.R;

import app.login.listeners.LoginCheckListener;
import app.login.listeners.ShowSigninListener;
import app.login.listeners.ShowSignupListener;
import app.login.listeners.SignupSubmitListener;

/**
 * Sign-in and sign-up panels on one screen. The account is the "user" and "password" pair kept in
 * the "Login" preferences; it opens on sign-in.
 */
public class LoginActivity extends AppCompatActivity {

    public EditText loginEmailField, loginPasswordField;
    public EditText signupEmailField, signupPasswordField, signupConfirmPasswordField;
    public View signinPanel, signupPanel;

    /**
     * True while the sign-in panel is the one meant, false for sign-up.
     */
    public boolean signinMode = true;

    /**
     * Stores only the flag; showing the matching panel is a separate call, made right after by
     * each listener.
     */
    public static void setSigninMode(LoginActivity activity, boolean signin) {
        activity.signinMode = signin;
    }

    /**
     * GONE removes the other panel from the layout, so after this call only the sign-in panel
     * takes space.
     */
    public static void showSigninPanel(LoginActivity activity) {
        activity.signinPanel.setVisibility(View.VISIBLE);
        activity.signupPanel.setVisibility(View.GONE);
    }

    public static void showSignupPanel(LoginActivity activity) {
        activity.signupPanel.setVisibility(View.VISIBLE);
        activity.signinPanel.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        SharedPreferences preferences = getSharedPreferences("Login", MODE_PRIVATE);
        // Both submit listeners share this one editor, so an edit that one leaves uncommitted is
        // written by the other's next commit or apply.
        SharedPreferences.Editor editor = preferences.edit();

        // onCreate sets no panel visibility, so the starting panel comes from activity_login.
        signinPanel = findViewById(R.id.signin_panel);
        signupPanel = findViewById(R.id.signup_panel);
        loginEmailField = findViewById(R.id.login_email);
        loginPasswordField = findViewById(R.id.login_password);
        signupEmailField = findViewById(R.id.signup_email);
        signupPasswordField = findViewById(R.id.signup_password);
        signupConfirmPasswordField = findViewById(R.id.signup_confirm_password);

        findViewById(R.id.signin_button).setOnClickListener(new LoginCheckListener(this, preferences, editor));
        findViewById(R.id.signup_button).setOnClickListener(new SignupSubmitListener(this, editor));
        findViewById(R.id.to_signup).setOnClickListener(new ShowSignupListener(this));
        findViewById(R.id.to_signin).setOnClickListener(new ShowSigninListener(this));
    }
}
