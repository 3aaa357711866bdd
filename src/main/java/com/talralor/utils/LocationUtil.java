/*
 * Location helpers with no shared state. getCurrentLocation returns the fused provider's
 * last-known-location task, but only when fine location permission is granted. isLocationEnabled
 * reads the system location setting that matches the OS release. A callback interface and a set of
 * string keys built on one package prefix are also kept here.
 */
package com.talralor.utils;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

public class LocationUtil {


    public interface OnLocationRequest {

        void onLocationRequest();
    }

    public class LocationConstants {
        public static final String PACKAGE_NAME = "com.sample.demo.maplocation";

        public static final int SUCCESS_RESULT = 0;

        public static final int FAILURE_RESULT = 1;

        public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";

        public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";

        public static final String LOCATION_DATA_STREET = PACKAGE_NAME + ".LOCATION_DATA_STREET";

        public static final String LOCATION_DATA_CITY = PACKAGE_NAME + ".LOCATION_DATA_CITY";

        public static final String LOCATION_DATA_AREA = PACKAGE_NAME + ".LOCATION_DATA_AREA";

        public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";
    }

    /**
     * - Current location is the last known location
     * @return last known location task, or null without fine location permission
     */
    public static Task<Location> getCurrentLocation(String TAG, Activity activity) {
        // Stays null when permission is missing or an exception is caught, so callers must
        // null-check before attaching listeners.
        Task<Location> locationResult = null;

        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
        try {
            // getLastLocation needs this permission, so it is checked before the call rather than
            // relying on the SecurityException handler.
            if (ContextCompat.checkSelfPermission(activity, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                // The task can still complete with a null Location when the provider has no cached
                // fix.
                locationResult = fusedLocationProviderClient.getLastLocation();

            }
        } catch (SecurityException secEx) {
            Log.e(TAG, secEx.getMessage());
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
        return locationResult;
    }

    public static boolean hasLollipop() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }

    public static boolean isLocationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // If the setting is not found, this stays 0, which equals LOCATION_MODE_OFF, so the
            // device is reported as disabled.
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

            // Any mode other than off (sensors only, battery saving or high accuracy) counts as
            // enabled.
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        }
        else{
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // Older releases store allowed providers as a comma-separated string, e.g.
            // "gps,network" gives true, while null or "" gives false.
            return !TextUtils.isEmpty(locationProviders);
        }
    }

}
