/*
 * Handles the register button on the profile screen by counting rows in the user table and taking
 * one of two paths. With rows present it validates the fields and saves another user row with no
 * reward. With none it validates, saves the user, logs a 100-coin Registration entry and raises
 * the latest balance by 100. Both paths stop at the first empty required field and close the
 * screen only after a save.
 */
package app.giftcard;

import android.database.Cursor;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.UserProfile;

import app.util.AppUtils;

public class UserRegisterListener implements View.OnClickListener {
    public final UserProfile profile;
    public final GiftCardDatabaseHelper database;

    public UserRegisterListener(UserProfile profile, GiftCardDatabaseHelper database) {
        this.profile = profile;
        this.database = database;
    }

    @Override
    public void onClick(View v) {
        Cursor cursor = this.database.getReadableDatabase().rawQuery("select * from user", null);
        cursor.moveToFirst();

        // The count is stored on the screen object as recordCount, not kept locally.
        this.profile.recordCount = cursor.getCount();
        cursor.close();

        if (this.profile.recordCount != 0) {
            String firstName = this.profile.firstName.getText().toString();
            String lastName = this.profile.lastName.getText().toString();
            String email = this.profile.email.getText().toString();
            String mobile = this.profile.mobile.getText().toString();
            String country = this.profile.country.getText().toString();

            // Checked in order first name, last name, email, mobile; only the first empty one gets
            // an error, and country may be empty.
            if (firstName.isEmpty()) {
                this.profile.firstName.setError("Please Enter First Name");
                return;
            } else if (lastName.isEmpty()) {
                this.profile.lastName.setError("Please Enter Last Name");
                return;
            } else if (email.isEmpty()) {
                this.profile.email.setError("Please Enter Email");
                return;
            } else if (mobile.isEmpty()) {
                this.profile.mobile.setError("Please Enter Mobile Number");
                return;
            } else {
                // Each click on this path adds a new user row, since insertUser never replaces an
                // existing one.
                this.database.insertUser(firstName, lastName, email, mobile, country);
                AppUtils.showToast(this.profile, "You Already Registered...", Toast.LENGTH_SHORT, 2, Gravity.CENTER, 0, 0, 0);
                this.profile.finish();
                return;
            }
        }

        String firstName = this.profile.firstName.getText().toString();
        String lastName = this.profile.lastName.getText().toString();
        String email = this.profile.email.getText().toString();
        String mobile = this.profile.mobile.getText().toString();
        String country = this.profile.country.getText().toString();

        if (firstName.isEmpty()) {
            this.profile.firstName.setError("Please Enter First Name");
        } else if (lastName.isEmpty()) {
            this.profile.lastName.setError("Please Enter Last Name");
        } else if (email.isEmpty()) {
            this.profile.email.setError("Please Enter Email");
        } else if (mobile.isEmpty()) {
            this.profile.mobile.setError("Please Enter Mobile Number");
        } else {
            this.database.insertUser(firstName, lastName, email, mobile, country);
            this.database.insertTransaction("Registration", 100);
            // Its result is unused; the shown total comes from the balance below.
            this.database.getTotalAmount();
            try {
                // With no prior balance row parseInt throws on null, which skips the balance
                // update and the totalSpin text but still reaches the success message; a prior
                // balance of 0 becomes 100.
                int totalAmount = Integer.parseInt(this.database.getLastWithdrawAmount()) + 100;
                this.database.insertWithdraw(totalAmount);
                String totalSpinAmount = this.database.getLastWithdrawAmount();
                this.profile.totalSpin.setText(totalSpinAmount);
            } catch (Exception e) {
            }
            AppUtils.showToast(this.profile, "Register Successful", Toast.LENGTH_SHORT, 1, Gravity.CENTER, 0, 0, 0);
            this.profile.finish();
        }
    }
}
