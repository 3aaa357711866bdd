/*
 * Immutable Gson body pairing booking_id with reason_id, plus token and src strings.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class SaveCancelReasonRequest(
    @SerializedName("token") val token: String,
    @SerializedName("src") val src: String,
    @SerializedName("booking_id") val bookingId: Long,
    @SerializedName("reason_id") val reasonId: Int
) {
}
