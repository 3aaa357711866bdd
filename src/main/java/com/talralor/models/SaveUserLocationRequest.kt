/*
 * Gson request body that carries a latitude/longitude position and an integer zone id, along with
 * token and src strings.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class SaveUserLocationRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("src")
    val src: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("zone_id")
    val zoneId: Int
)
