/*
 * Gson request body with the same booking_id and stamp shape as UnlockBikeRequest.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class UpdateBookingStatusRequest(
    @SerializedName("booking_id")
    var bookingId: Long,
    @SerializedName("stamp")
    var stamp: Long
)
