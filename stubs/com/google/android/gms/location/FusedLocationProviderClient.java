// Stand-in for Google Play services Location (a device service, not served here): hands on to Android's
// LocationManager (GPS and network providers), so a run sets the position there as on a device.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    // Shared by all clients: updates requested through one client can be removed through another.
    private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newer of the providers' last known fixes; null when neither has one. */
    public Task<Location> getLastLocation() {
        Location last = null;
        for (String provider : PROVIDERS) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        return Tasks.forResult(last);
    }

    /** Each fix from a provider reaches the callback on the looper (the main one when null). */
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        LISTENERS.put(callback, listener);
        for (String provider : PROVIDERS) {
            // Priority and fastest interval are ignored here; Play services uses them to pick
            // sources and to cap how often fixes arrive.
            locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener,
                    looper != null ? looper : Looper.getMainLooper());
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = LISTENERS.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }
}
