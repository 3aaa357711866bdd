/*
 * Request body pairing the token and src with a location, a time string and the chosen days. All
 * six are required, non-null vals.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class SaveCustomBikeRequest(
    @SerializedName("token") val token: String,
    @SerializedName("src") val src: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("time") val time: String,
    @SerializedName("days") val days: List<DayIdModel>
)
