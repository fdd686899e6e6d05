/*
 * Checks the profile screen reached from home's thirteenth tile (position 12), where four fields
 * are filled and submitted. The first full submit pays 100 coins and finishes the screen; later
 * ones pay nothing and show the saved details. Blank fields are refused with a field error and no
 * toast. Coins go into GiftCardDatabaseHelper, which lasts across the several profile screens
 * built in one test; a sign-up on LoginActivity supplies the e-mail that the profile fills in for
 * itself.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import static com.sysalia.gcgiftcard.freegiftcard.HomeTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.sysalia.gcgiftcard.freegiftcard.Login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.giftcard.GiftCardDatabaseHelper;

/** Job 19: the profile pays 100 on the first registration only, refuses missing fields, shows the signed-up e-mail. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The order matters: fill() gives its values by position to first name, last name, e-mail and
     * mobile number.
     */
    private static final int[] FIELDS = {R.id.fname, R.id.lname, R.id.email, R.id.mobileno};
    private final GiftCardDatabaseHelper db = new GiftCardDatabaseHelper(RuntimeEnvironment.getApplication());

    /** The Profile tile on home. */
    private static UserProfile openProfile() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        item(home, R.id.main_list, 12).performClick();
        // The profile is built from the intent home started, so anything home puts on that intent
        // reaches it.
        return Robolectric.buildActivity(UserProfile.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static EditText field(UserProfile profile, int id) {
        return profile.findViewById(id);
    }

    private static void fill(UserProfile profile, String... values) {
        // values needs at least FIELDS.length entries.
        for (int i = 0; i < FIELDS.length; i++) field(profile, FIELDS[i]).setText(values[i]);
    }

    private static String submit(UserProfile profile) {
        // The reset keeps a toast from an earlier submit from being read as this one, so null
        // means this submit showed none.
        ShadowToast.reset();
        profile.findViewById(R.id.submit).performClick();
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void firstRegistrationPaysOnce() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.signup_email)).setText("ann@example.com");
        // Password and confirm are both empty and so match, and the sign-up stores the e-mail.
        login.findViewById(R.id.signup_button).performClick();

        UserProfile profile = openProfile();
        assertEquals("ann@example.com", field(profile, R.id.email).getText().toString());
        fill(profile, "Ann", "Lee", "ann@example.com", "5550100");
        assertEquals("Register Successful", submit(profile));
        assertTrue(profile.isFinishing());
        assertEquals("100", db.getTotalAmount());

        // The second opening shows the saved details, and a second submit leaves the 100 from the
        // first unchanged.
        profile = openProfile();
        assertEquals("Ann", field(profile, R.id.fname).getText().toString());
        assertEquals("5550100", field(profile, R.id.mobileno).getText().toString());
        assertEquals("You Already Registered...", submit(profile));
        assertTrue(profile.isFinishing());
        assertEquals("100", db.getTotalAmount());
    }

    @Test
    public void missingFieldsAreRefusedBeforeAndAfterRegistration() {
        // Round 0 runs before any registration and round 1 after the registration that closes
        // round 0.
        for (int round = 0; round < 2; round++) {
            UserProfile profile = openProfile();
            for (int missing = 0; missing < FIELDS.length; missing++) {
                fill(profile, "Ann", "Lee", "ann@example.com", "5550100");
                field(profile, FIELDS[missing]).setText("");
                assertNull(submit(profile));
                assertTrue(field(profile, FIELDS[missing]).getError().toString().startsWith("Please Enter"));
                // The error is cleared so a later field's check cannot pass on an old error.
                field(profile, FIELDS[missing]).setError(null);
                assertFalse(profile.isFinishing());
            }
            // Only the full submit that ends round 0 pays, so the total is null in round 0 and 100
            // in round 1.
            assertEquals(round == 0 ? null : "100", db.getTotalAmount());
            fill(profile, "Ann", "Lee", "ann@example.com", "5550100");
            submit(profile);
        }
    }

    @Test
    public void registrationAddsToAWithdrawBalance() {
        // A total of 500 and a withdraw balance of 300: the label shows 300, and registering adds
        // 100 to each, giving 400 and 600.
        db.insertTransaction("Quiz", 500);
        db.insertWithdraw(300);
        UserProfile profile = openProfile();
        assertEquals("300", ((TextView) profile.findViewById(R.id.total_spin)).getText().toString());
        fill(profile, "Ann", "Lee", "ann@example.com", "5550100");
        submit(profile);
        assertEquals("400", db.getLastWithdrawAmount());
        assertEquals("400", ((TextView) profile.findViewById(R.id.total_spin)).getText().toString());
        assertEquals("600", db.getTotalAmount());
    }
}
