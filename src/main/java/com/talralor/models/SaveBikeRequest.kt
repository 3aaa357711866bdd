/*
 * Holds one bike booking's ids, rates, charge, expiry and positions, and turns them into a
 * BookingDataModel built from its default instance.
 */
package com.talralor.models

import java.io.Serializable

class SaveBikeRequest : Serializable {

    var user_id: Long=0

    var bike_id: Long=0
    var bookingId: Long=0

    var battery_id: Long=0

    var key = "YOUR_API_KEY"

    var min_balance: Int = 0

     var current_charge: Double = 0.0

    var starting_rate: Double = 0.0
    var duration_rate: Double = 0.0
    var pause_rate: Double = 0.0

    var minutes: Int = 0
    var expiry: Long = 0
    var zone_id: Int = 0
    var completed_bookings: Int = 0

    var latitude: Double = 0.0
    var longitude: Double = 0.0

    var bikeRegNumber: String = ""

    var bikeLat: Double = 0.0
    var bikeLong: Double = 0.0

    /**
     * Sets twelve fields on BookingDataModel.default(). The origin comes from bikeLat/bikeLong,
     * not latitude/longitude, and user_id, key, min_balance, zone_id and completed_bookings are
     * not copied.
     */
    fun toBookingInfoModel(): BookingDataModel {

        val bookingInfo = BookingDataModel.default()
        bookingInfo.bikeId = bike_id
        bookingInfo.bookingId = bookingId
        bookingInfo.originLat = bikeLat
        bookingInfo.originLon = bikeLong
        bookingInfo.startingRate = starting_rate
        bookingInfo.durationRate = duration_rate
        bookingInfo.pauseRate = pause_rate
        bookingInfo.batteryId = battery_id
        bookingInfo.expiry = expiry
        bookingInfo.regNumber = bikeRegNumber
        // current_charge is stored as the booking's batteryLevel.
        bookingInfo.batteryLevel = current_charge
        bookingInfo.minutes = minutes
        return bookingInfo
    }
}
