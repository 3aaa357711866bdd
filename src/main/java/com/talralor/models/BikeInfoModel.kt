/*
 * Bike status response with battery level, range figures, position and minutes on top of the
 * inherited status fields. Every parameter defaults to null, so Kotlin adds a no-arg constructor
 * and the base defaults apply.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BikeInfoModel(
    @SerializedName("battery_level")
    @Expose
    var batteryLevel: Double? = null,

    @SerializedName("range")
    @Expose
    var range: Int? = null,

    @SerializedName("min_range")
    @Expose
    var minRange: Int? = null,

    @SerializedName("max_range")
    @Expose
    var maxRange: Int? = null,

    @SerializedName("latitude")
    @Expose
    var latitude: Double? = null,

    @SerializedName("longitude")
    @Expose
    var longitude: Double? = null,

    @SerializedName("minutes")
    @Expose
    var minutes: Int? = null

) : BaseResponseModel() {

    companion object {
        /**
         * Same key string that Bike and BookBikeRequest serialize their bike ID under.
         */
        const val BIKE_ID = "bike_id"
    }
}
