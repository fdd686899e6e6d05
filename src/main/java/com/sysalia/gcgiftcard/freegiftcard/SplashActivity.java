/*
 * Start-up screen that starts crash reporting, asks for location permissions and picks a greeting
 * by hour of day. Once every permission is granted, it starts SplashThread with the "Login"
 * preferences. With location enabled, the hour comes from formatting the current time in the zone
 * built by getGmtOffsetString; otherwise location settings open and the device hour is used. The
 * hour then selects one of four greeting images and toasts. If permissions are already held,
 * requestPermissions calls onRequestPermissionsResult directly, so the thread starts before the
 * greeting is chosen; otherwise it starts after the user answers the system dialog.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.giftcard.LocationHelper;
import app.giftcard.SplashThread;

import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SplashActivity extends AppCompatActivity{


    /**
     * INTERNET is a normal permission granted at install, so only the two location permissions can
     * reach the request dialog.
     */
    public static final String[] requiredPermissions = new String[]
            {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_FINE_LOCATION};


    /**
     * The local hour, 0 to 23, that picks the greeting.
     */
    public int hourOfDay;

    public ImageView imagess;

    /**
     * Set and started only from onRequestPermissionsResult, and only after every permission is
     * granted.
     */
    public Thread loginThread;

public int status = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_splash);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        MyApplication.getInstance();

        // Runs before the location read below; the system dialog, if shown, does not block
        // onCreate.
        requestPermissions();
      imagess  = findViewById(R.id.imagess);
        LocationHelper ls=new LocationHelper(this);
        // Get user's current latitude
        Location location = ls.location;
        // With no location fix, latitude and longitude keep whatever values LocationHelper already
        // holds.
        if (location != null)
            ls.latitude = location.getLatitude();
        double latitude = ls.latitude;

        // Get user's current longitude
        Location location1 = ls.location;
        if (location1 != null)
            ls.longitude = location1.getLongitude();
        double longitude = ls.longitude;
        // Get user's current address
        if (ls.locationEnabled) {
            String address;
            String city;
            String country;
            Geocoder geocoder = new Geocoder(SplashActivity.this, Locale.getDefault());
            List<Address> addresses;
            try {
                // An empty result makes get(0) throw, and a failed lookup throws as well; both end
                // in the catch below, which only logs.
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
                address = addresses.get(0).getAddressLine(0);
                city = addresses.get(0).getAddressLine(1);
                country = addresses.get(0).getAddressLine(2);

            } catch (Exception e) {
                Log.e("Erorr", e + "");
            }

            Log.e("GMT", "" + getGmtOffsetString());
            // A Date is an instant with no zone, so the hour comes from formatting it with the
            // zone set on each formatter.
            Date currentLocalTime = Calendar.getInstance(TimeZone.getTimeZone(getGmtOffsetString())).getTime();
            // "HH" yields 00 to 23, so the parsed hour always falls in the range the greeting
            // bands cover.
            DateFormat date = new SimpleDateFormat("HH");
            date.setTimeZone(TimeZone.getTimeZone(getGmtOffsetString()));
            String hour = date.format(currentLocalTime);

            DateFormat date1 = new SimpleDateFormat("mm");
            date1.setTimeZone(TimeZone.getTimeZone(getGmtOffsetString()));
            String minute = date1.format(currentLocalTime);
            int minute11 = Integer.parseInt(minute);

            DateFormat date2 = new SimpleDateFormat("a");
            date2.setTimeZone(TimeZone.getTimeZone(getGmtOffsetString()));
            String amPM = date2.format(currentLocalTime);


            hourOfDay = Integer.parseInt(hour);






        } else {

            // Opens the system location settings. The greeting below follows the phone's own hour.
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        }
        // The bands cover every hour exactly once: 5 to 11 morning, 12 to 16 afternoon, 17 to 22
        // evening, and 23 plus 0 to 4 night. For example, 17 shows the evening image.
        if(hourOfDay<=11 && hourOfDay>=5 ){

                imagess.setImageResource(R.drawable.goodm);
            Toast.makeText(this, "Good Morning", Toast.LENGTH_SHORT).show();

        }else if (hourOfDay<=16 && hourOfDay>=12 ){

            imagess.setImageResource(R.drawable.goodaafternoon);

            Toast.makeText(this, "Good Afternoon", Toast.LENGTH_SHORT).show();

        }else if(hourOfDay<=22 && hourOfDay>=17){

            imagess.setImageResource(R.drawable.goodevening);
            Toast.makeText(this, "Good Evning", Toast.LENGTH_SHORT).show();


        }else if(hourOfDay>=23 || (hourOfDay<=4 && hourOfDay>=0) )
        {

            imagess.setImageResource(R.drawable.goognight);

            Toast.makeText(this, "Good Night", Toast.LENGTH_SHORT).show();
        }




    }


    public String getGmtOffsetString() {
        TimeZone locTimZone = TimeZone.getDefault();
        // The offset is taken for the current moment, so daylight saving is included.
        int offsetInMillis = locTimZone.getOffset(GregorianCalendar.getInstance(locTimZone).getTimeInMillis());


        // Java integer division and % keep the sign, so Math.abs is applied to each part. For
        // example, +19800000 ms gives 5 and 30, "GMT+05:30", while -12600000 ms gives -3 and -30,
        // "GMT-03:30".
        String offset = String.format("%02d:%02d", Math.abs(offsetInMillis / 3600000), Math.abs((offsetInMillis / 60000) % 60));
        offset = "GMT" + (offsetInMillis >= 0 ? "+" : "-") + offset;

        return offset;
    }
    // Requesting permission


    /**
     * Checks and requests the necessary permissions of the app.
     * If permissions are already granted, the result handler is called directly.
     */
    public void requestPermissions()
    {
        // Collects only the permissions that are not yet granted.
        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : requiredPermissions)
        {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
            {
                permissionsToRequest.add(permission);
            }
        }
        if (!permissionsToRequest.isEmpty())
        {
            ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 1);
        }
        else
        {
            // With nothing to request, an all-granted result array is built so that both paths
            // reach the same handler.
            int[] permissionsGrantResult = new int[requiredPermissions.length];
            Arrays.fill(permissionsGrantResult, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(1, requiredPermissions,permissionsGrantResult);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // 1 is the request code that requestPermissions uses.
        if (requestCode == 1)
        {
            // Any single denial shows a toast naming that permission and finishes the activity
            // without starting the thread. If the arrays arrive empty, no denial is found and the
            // thread starts.
            for (int index = permissions.length - 1; index >= 0; --index)
            {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED)
                {
                    Toast.makeText(this, "Required permission '" + permissions[index]
                            + "' not granted, exiting", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
            }

            final SharedPreferences preferences = getSharedPreferences("Login", MODE_PRIVATE);
            preferences.edit();

           // The thread receives this activity and the "Login" preferences.
           loginThread = new SplashThread(this, preferences);
            loginThread.start();
        }
    }

}
