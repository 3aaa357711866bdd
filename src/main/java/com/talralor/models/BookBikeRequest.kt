/*
 * Request body for booking a bike, serialized by Gson with snake_case keys, that can also be
 * turned into a BookingDataModel.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class BookBikeRequest(
    @SerializedName("token") val token: String,
    @SerializedName("src") val src: String,
    @SerializedName("bike_id") val bikeId: Long,
    @SerializedName("starting_rate") val startingRate: Double,
    @SerializedName("duration_rate") val durationRate: Double,
    @SerializedName("pause_rate") val pauseRate: Double,
    @SerializedName("zone_id") val zoneId: Int,
    @SerializedName("completed_bookings") val completedBookings: Int,
    @SerializedName("min_balance") val minBalance: Int,
) {
    /**
     * Starts from BookingDataModel.default() and copies only the bike ID and the three rates;
     * token, src, zone, completed bookings and min balance are not carried over.
     */
    fun toBookingInfoModel(): BookingDataModel {
        return BookingDataModel.default().apply {
            // The labelled this@BookBikeRequest is needed because inside apply the same names
            // resolve to the BookingDataModel's properties.
            bikeId = this@BookBikeRequest.bikeId
            startingRate = this@BookBikeRequest.startingRate
            durationRate = this@BookBikeRequest.durationRate
            pauseRate = this@BookBikeRequest.pauseRate
        }
    }
}
