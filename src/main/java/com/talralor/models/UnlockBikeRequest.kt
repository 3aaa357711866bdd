/*
 * Gson request body that pairs a booking id with a Long stamp.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class UnlockBikeRequest(
    @SerializedName("booking_id")
    var bookingId: Long,
    @SerializedName("stamp")
    var stamp: Long
)
