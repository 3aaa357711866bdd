/*
 * Request body ending a booking, carrying its id, a stamp value and a zone id.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class EndBookingRequest(
    @SerializedName("booking_id")
    var bookingId: Long,

    @SerializedName("stamp")
    var stamp: Long,

    @SerializedName("zone_id")
    var zoneId: Int
)
