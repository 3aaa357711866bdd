/*
 * Request body for cancelling a booking; all three values are required, non-null and immutable.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class CancelBookingRequest(
    @SerializedName("booking_id")
    val bookingId: Long,

    @SerializedName("token")
    val token: String,

    @SerializedName("src")
    val src: String
)
