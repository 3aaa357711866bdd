/*
 * Gson body that rates a booking. Both fields are mutable vars.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class SaveRatingRequest(
    @SerializedName("booking_id") var bookingId: Long,
    @SerializedName("rating") var rating :Int
)
