// Stand-in for Google Play services Location (a device service, not served here): checks the device's location
// settings: SUCCESS while the GPS or network provider is on, else RESOLUTION_REQUIRED with the location
// settings screen as the fix.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class SettingsApi {
    SettingsApi() {
    }

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
        LocationManager locationManager = (LocationManager) client.getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // The request's priorities are ignored here; Play services checks the settings against
        // them.
        Status status = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? new Status(LocationSettingsStatusCodes.SUCCESS, null)
                : new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        return new PendingResult<>(new LocationSettingsResult(status));
    }
}
