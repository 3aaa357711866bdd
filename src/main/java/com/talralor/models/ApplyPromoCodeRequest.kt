/*
 * Request body that Gson serializes into token, src, booking_id and code keys to apply a promo
 * code.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class ApplyPromoCodeRequest(
    @SerializedName("token") val token: String,
    @SerializedName("src") val src: String,
    @SerializedName("booking_id") val bookingId: Long,
    @SerializedName("code") val code: String,
)
