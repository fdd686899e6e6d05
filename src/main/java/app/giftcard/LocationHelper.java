/*
 * Reads the provider switches and a cached fix once, in the constructor, and never refreshes them.
 * locationEnabled depends only on the switches, whether or not a permission is granted. location
 * stays null when no location permission is granted, when both providers are off, or when neither
 * has a cached fix.
 */
package app.giftcard;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the system location once: enabled when the GPS or network provider is on, and the last
 * known fix of either when a location permission is granted.
 */
public class LocationHelper {

    public Location location;
    public double latitude;
    public double longitude;
    public boolean locationEnabled;

    public LocationHelper(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        locationEnabled = gps || network;
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // GPS is tried first. The network fix is read only when GPS is off or has nothing
            // cached.
            if (gps)
                location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null && network)
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
    }
}
