// Stand-in for Google Play services Location (a device service, not served here): told of new fixes.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
