/*
 * Drives LoginActivity's sign-in and sign-up panels: switching between them, the sign-up errors
 * set on its fields, the account written to the "Login" shared preferences, and sign-in checked
 * against that stored pair. A sign-in can only succeed after a sign-up has stored the user and
 * password, and success records a counter and opens MainActivity. The helpers type into the real
 * fields and press the real buttons.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.sysalia.gcgiftcard.freegiftcard.Login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 and 3: sign up with its refusals, sign in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own newly set-up activity.
     */
    private final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    /**
     * The same private file the activity writes; the tests read its user, password and success
     * keys.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Login", Context.MODE_PRIVATE);

    private EditText field(int id) {
        return login.findViewById(id);
    }

    private void signUp(String email, String password, String confirm) {
        // Old errors are cleared first, so an error left by one attempt cannot satisfy the check
        // on the next; after the bad address at 143 the check at 146 expects no error.
        field(R.id.signup_email).setError(null);
        field(R.id.signup_confirm_password).setError(null);
        field(R.id.signup_email).setText(email);
        field(R.id.signup_password).setText(password);
        field(R.id.signup_confirm_password).setText(confirm);
        login.findViewById(R.id.signup_button).performClick();
    }

    private String signIn(String email, String password) {
        field(R.id.login_email).setText(email);
        field(R.id.login_password).setText(password);
        login.findViewById(R.id.signin_button).performClick();
        // Returns the text of the latest toast, so each call reports what this tap showed.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void signUpRefusesThenStoresTheAccount() {
        assertEquals(View.GONE, login.findViewById(R.id.signup_panel).getVisibility());
        login.findViewById(R.id.to_signup).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.signup_panel).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.signin_panel).getVisibility());
        login.findViewById(R.id.to_signin).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.signin_panel).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.signup_panel).getVisibility());
        login.findViewById(R.id.to_signup).performClick();

        // A blank e-mail is refused before the address format is checked.
        signUp("", "pw1", "pw1");
        assertEquals("Please Enter Email Address", field(R.id.signup_email).getError().toString());
        signUp("ann.example.com", "pw1", "pw1");
        assertEquals("Enter Valid Email Address", field(R.id.signup_email).getError().toString());
        signUp("ann@example.org", "pw1", "pw2"); // any domain is a valid address
        assertNull(field(R.id.signup_email).getError());
        assertEquals("Password Is Not Match", field(R.id.signup_confirm_password).getError().toString());
        // A refused sign-up stores nothing and shows no toast; it only sets field errors.
        assertFalse(prefs.contains("user"));
        assertNull(ShadowToast.getLatestToast());

        signUp("ann@example.org", "pw1", "pw1");
        assertEquals("Signup Success", ShadowToast.getTextOfLatestToast());
        assertEquals("ann@example.org", prefs.getString("user", null));
        assertEquals("pw1", prefs.getString("password", null));
        assertEquals(View.VISIBLE, login.findViewById(R.id.signin_panel).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.signup_panel).getVisibility());
        // After a sign-up the screen is in sign-in mode and shows only the sign-in panel.
        assertTrue(login.signinMode);
    }

    @Test
    public void signInChecksTheAccountThenGoesHome() {
        // With nothing stored, any sign-in, blank fields included, is treated as unregistered.
        assertEquals("You Are Not Registered", signIn("", ""));
        login.findViewById(R.id.to_signup).performClick();
        signUp("ann@example.com", "pw1", "pw1");

        // An unknown e-mail is checked first, then the password of the known one.
        assertEquals("You Are Not Registered", signIn("bob@example.com", "pw1"));
        assertEquals("Your Password Is Wrong", signIn("ann@example.com", "pw2"));
        assertNull(shadowOf(login).getNextStartedActivity());
        // Failed sign-ins leave the success key unset, so it reads as the default 0.
        assertEquals(0, prefs.getInt("success", 0));

        signIn("ann@example.com", "pw1");
        // Only a correct pair stores success as 1, then starts MainActivity and finishes the login
        // screen.
        assertEquals(1, prefs.getInt("success", 0));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
