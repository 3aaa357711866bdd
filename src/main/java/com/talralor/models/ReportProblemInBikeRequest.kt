/*
 * Body for reporting a bike problem at a location. The issue id is an Int, latitude and longitude
 * are Doubles, and no field may be null.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class ReportProblemInBikeRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("src")
    val src: String,
    @SerializedName("booking_id")
    val bookingId: Long,
    @SerializedName("bike_id")
    val bikeId: Long,
    @SerializedName("issue_id")
    val issueId: Int,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
)
