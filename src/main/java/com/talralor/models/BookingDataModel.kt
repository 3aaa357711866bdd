/*
 * Holds one bike booking as Gson maps it to and from JSON, from the bike and the trip's start and
 * return coordinates and times through the fare breakdown, lock and battery state. Each JSON key
 * is bound by @SerializedName. @Expose only matters when Gson is built with
 * excludeFieldsWithoutExposeAnnotation. Each field except bookingId is nullable, so a missing key
 * reads as null. The class is also java.io.Serializable, so an instance can go through Java
 * serialization as a whole.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * bookingId has no default, so Kotlin generates no no-arg constructor. Gson then builds the object
 * without running any constructor. An absent "booking_id" leaves bookingId at 0 and every other
 * absent key at null.
 */
class BookingDataModel(
    @SerializedName(BOOKING_ID)
    @Expose
    var bookingId: Long,

    @SerializedName("booking_status")
    @Expose
    var bookingStatus: String? = null,

    @SerializedName("bike_id")
    @Expose
    var bikeId: Long? = null,

    @SerializedName("origin_lat")
    @Expose
    var originLat: Double? = null,

    @SerializedName("origin_lon")
    @Expose
    var originLon: Double? = null,

    @SerializedName("return_lat")
    @Expose
    var returnLat: Double? = null,

    @SerializedName("return_lon")
    @Expose
    var returnLon: Double? = null,

    @SerializedName("start_time")
    @Expose
    var startTime: Long? = null,

    @SerializedName("end_time")
    @Expose
    var endTime: Long? = null,

    @SerializedName("duration")
    @Expose
    var duration: Double? = null,

    @SerializedName("starting_rate")
    @Expose
    var startingRate: Double? = null,

    @SerializedName("duration_rate")
    @Expose
    var durationRate: Double? = null,

    @SerializedName("duration_fare")
    @Expose
    var durationFare: Double? = null,

    @SerializedName("discount")
    @Expose
    var discount: Double? = null,

    @SerializedName("penalty")
    @Expose
    var penalty: Double? = null,

    @SerializedName("total")
    @Expose
    var total: Double? = null,

    @SerializedName("rating")
    @Expose
    var rating: String? = null,

    @SerializedName("support_number")
    @Expose
    var supportNumber: String? = null,

    @SerializedName("lock_status")
    @Expose
    var lockStatus: Int? = null,

    @SerializedName("reg_number")
    @Expose
    var regNumber: String? = null,

    @SerializedName("battery_id")
    @Expose
    var batteryId: Long? = null,

    @SerializedName("expiry")
    @Expose
    var expiry: Long? = null,

    @SerializedName("pause_rate")
    @Expose
    var pauseRate: Double? = null,

    @SerializedName("battery_level")
    @Expose
    var batteryLevel: Double? = null,

    @SerializedName("minutes")
    @Expose
    var minutes: Int? = null,

    @SerializedName("range")
    @Expose
    var range: Int? = null,

    @SerializedName("min_range")
    @Expose
    var minRange: Int? = null,

    @SerializedName("max_range")
    @Expose
    var maxRange: Int? = null,

    @SerializedName("pause_fare")
    @Expose
    var pauseFare: Double? = null

) : Serializable, BaseResponseModel() {

    // The key constant and the factory sit on the companion, so both can be used without an
    // instance.
    companion object {
        /**
         * This is the serialized name of bookingId. Changing the value changes the JSON key read
         * and written for it. Being public, it lets callers use the same key.
         */
        const val BOOKING_ID = "booking_id"

        /**
         * Builds a placeholder booking with bookingId 0, bikeId 0 and bookingStatus empty rather
         * than null, unlike the constructor's null default. All other fields are null. So
         * default().bookingStatus passes a null check but not an emptiness check.
         */
        fun default() = BookingDataModel(
            bookingId = 0,
            bookingStatus = "",
            bikeId = 0,
            originLat = null,
            originLon = null,
            returnLat = null,
            returnLon = null,
            startTime = null,
            endTime = null,
            duration = null,
            startingRate = null,
            durationRate = null,
            durationFare = null,
            discount = null,
            penalty = null,
            total = null,
            rating = null,
            supportNumber = null,
            lockStatus = null,
            regNumber = null,
            batteryId = null,
            expiry = null,
            pauseRate = null,
            batteryLevel = null,
            minutes = null,
            range = null,
            minRange = null,
            maxRange = null,
            pauseFare = null
        )
    }

}
