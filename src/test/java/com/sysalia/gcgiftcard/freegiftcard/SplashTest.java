/*
 * Drives the splash through its greeting and redirect. start() grants the permissions, turns GPS
 * on or off and sets a default time zone whose offset makes the local hour equal to the requested
 * one, because the greeting toast and image follow that hour. The splash runs a real background
 * thread, loginThread, which sets status after about a second of wall time; redirect() polls for
 * that change, then advances the looper three seconds for the posted redirect. restore() puts the
 * time zone back and interrupts any thread still running.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.INTERNET;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.sysalia.gcgiftcard.freegiftcard.Login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

/** Job 1: the splash greets by the hour and goes on to login, or home with a stored login. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Captured when the test instance is built, before any test changes the default.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Application app = RuntimeEnvironment.getApplication();
    private SplashActivity splash;

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        // Stops the background thread so it does not outlive the test.
        if (splash != null && splash.loginThread != null) splash.loginThread.interrupt();
    }

    /** Starts the splash with the permissions granted, at the given local hour (location on) or with location off. */
    private SplashActivity start(int hour, boolean location) {
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, INTERNET);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, location);
        // The network provider is off, so GPS alone decides whether location counts as on.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        int utcHour;
        do { // built again in the rare case the UTC hour turned meanwhile
            utcHour = utcHour();
            // The offset is (hour − utcHour) mod 24: for hour 8 at 14 UTC, floorMod(−6, 24) = 18
            // gives GMT+18:00, where it is 08 local.
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:00", Math.floorMod(hour - utcHour, 24))));
            // A splash built earlier in this loop or test has its thread stopped before it is
            // replaced.
            if (splash != null && splash.loginThread != null) splash.loginThread.interrupt();
            ShadowToast.reset();
            splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        } while (utcHour != utcHour());
        return splash;
    }

    private static int utcHour() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
    }

    /** SplashThread ticks after 1 s of real time, then the redirect waits 3 s on the main looper. */
    private Intent redirect() throws InterruptedException {
        // Up to 50 × 100 ms, five seconds of real time, for the thread to set status, draining the
        // looper each round so its posted work runs.
        for (int i = 0; i < 50 && splash.status == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void greetsAndGoesToLogin() throws Exception {
        start(8, true);
        assertEquals("Good Morning", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.goodm, shadowOf(splash.imagess.getDrawable()).getCreatedFromResId());
        Intent next = redirect();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedLoginGoesHome() throws Exception {
        // A stored "Login"/"success" of 1 marks a user already logged in.
        app.getSharedPreferences("Login", Context.MODE_PRIVATE).edit().putInt("success", 1).commit();
        start(14, true);
        assertEquals("Good Afternoon", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), redirect().getComponent().getClassName());
    }

    @Test
    public void greetingFollowsTheHourRanges() {
        // Each range's last hour is paired with the next hour, so every boundary is checked: 4 is
        // night, 5 morning, 11 morning, 12 afternoon and so on; "Evning" is spelled as the screen
        // shows it.
        int[] hours = {4, 5, 11, 12, 16, 17, 22, 23};
        String[] greetings = {"Good Night", "Good Morning", "Good Morning", "Good Afternoon",
                "Good Afternoon", "Good Evning", "Good Evning", "Good Night"};
        for (int i = 0; i < hours.length; i++) {
            start(hours[i], true);
            assertEquals("hour " + hours[i], greetings[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void locationOffOpensSettingsAndDenialExits() {
        // Location off: the settings open and the greeting still follows the phone's hour.
        start(14, false);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        assertEquals("Good Afternoon", ShadowToast.getTextOfLatestToast());

        // Permissions not granted: the splash asks for them; the system answers with a denial.
        shadowOf(app).denyPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        // The old splash's thread is stopped before the rebuild.
        splash.loginThread.interrupt();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // Both location permissions are asked for.
        assertEquals(2, asked.length);
        // No login thread is started while the permissions are pending.
        assertNull(splash.loginThread);
        // Request code 1 with the second permission denied: the toast names that permission, the
        // screen finishes, and still no thread starts.
        splash.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Required permission '" + asked[1] + "' not granted, exiting", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertNull(splash.loginThread);
    }
}
