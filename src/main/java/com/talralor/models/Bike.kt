/*
 * Describes one bike as Gson reads it: identity, battery, position, distance, range limits and
 * rates. Most fields start null, so absent keys stay null; range, pauseRate and available instead
 * start at 0, 0.0 and true.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Bike {
    @SerializedName("bike_id")
    @Expose
    var bikeId: Long? = null

    @SerializedName("reg_number")
    @Expose
    var regNumber: String? = null

    @SerializedName("battery_id")
    @Expose
    var batteryId: Long? = null

    @SerializedName("battery_level")
    @Expose
    var batteryLevel: Double? = null

    @SerializedName("latitude")
    @Expose
    var latitude: Double? = null

    @SerializedName("longitude")
    @Expose
    var longitude: Double? = null

    @SerializedName("distance")
    @Expose
    var distance: Double? = null

    @SerializedName("max_range")
    @Expose
    var maxRange: Int? = null

    @SerializedName("min_range")
    @Expose
    var minRange: Int? = null

    @SerializedName("starting_rate")
    @Expose
    var startingRate: Double? = null

    @SerializedName("duration_rate")
    @Expose
    var durationRate: Double? = null

    /**
     * Unlike the fields above, this and the two below have non-null defaults.
     */
    @SerializedName("range")
    @Expose
    var range: Int? = 0

    @SerializedName("pause_rate")
    @Expose
    var pauseRate: Double? = 0.0

    @SerializedName("available")
    @Expose
    var available: Boolean? = true
}
