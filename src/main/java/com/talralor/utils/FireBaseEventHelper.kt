/*
 * Sends Firebase Analytics events for top-up requests, ride starts, bike bookings and saved
 * geofence locations. Each method gets the analytics instance for the given context, fills a
 * Bundle with named parameters and tags it with the user id from PreferenceHelper as a string. The
 * geofence method also sets user properties and subscribes the device to messaging topics named
 * after the zone. Nothing here unsubscribes from an earlier zone's topics.
 */
package com.talralor.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging

object FireBaseEventHelper {

    fun logPaymentEvent(mContext: Context, amount : String) {

        val mFireBaseAnalytics =
            FirebaseAnalytics.getInstance(mContext)
        val params = Bundle()
        // The amount is passed on as the caller's string, with no parsing.
        params.putString("Top_up_amount", amount)
        params.putString("User_id", PreferenceHelper.getUserId(mContext).toString())
        mFireBaseAnalytics.logEvent("Top_Up_Request", params)
    }


    fun logStartRideEvent(mContext: Context) {
        val mFireBaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        val params = Bundle()
        params.putString("User_id", PreferenceHelper.getUserId(mContext).toString())
        mFireBaseAnalytics.logEvent("Start_Ride", params)
    }


    fun logBookedBike(mContext: Context, mZoneId: String) {
        val mFireBaseAnalytics =
            FirebaseAnalytics.getInstance(mContext)
        val params = Bundle()
        params.putString("Zone_Id", mZoneId)
        params.putString("User_id", PreferenceHelper.getUserId(mContext).toString())
        mFireBaseAnalytics.logEvent("Booked_Bike", params)
    }


    fun logUserGeoFence(
        mContext: Context,
        mZoneId: Int,
        mZoneName: String,
        mGeoFenceName: String,
        mGeoFenceID: Int,
        mCityId: Int,
        latitude: Double,
        longitude: Double
    ) {

        FirebaseAnalytics.getInstance(mContext)
            .setUserProperty("zoneId", mZoneId.toString())

        // Any non-empty name passes, even one made only of spaces, because isNotEmpty alone is
        // enough. Only "" skips the zoneName property and the name topic.
        if (mZoneName.isNotEmpty() || !mZoneName.isBlank()) {
            FirebaseAnalytics.getInstance(mContext)
                .setUserProperty("zoneName", mZoneName)
            FirebaseMessaging.getInstance().subscribeToTopic(mZoneName)
        }
        // The zone-id topic is always subscribed, even when the name is empty: zone 7 gives topic
        // "7".
        FirebaseMessaging.getInstance().subscribeToTopic(mZoneId.toString())

        val mFireBaseAnalytics =
            FirebaseAnalytics.getInstance(mContext)
        val params = Bundle()
        // The event key "zone_id" differs from the user property key "zoneId" set above.
        params.putInt("zone_id", mZoneId)
        params.putInt("Geofence_id", mGeoFenceID)
        params.putString("Geofence_name", mGeoFenceName)
        params.putInt("City_id", mCityId)
        params.putString("User_id", PreferenceHelper.getUserId(mContext).toString())
        params.putDouble("latitude", latitude)
        params.putDouble("longitude", longitude)
        mFireBaseAnalytics.logEvent("Save_Location", params)
    }
}
