/*
 * Body for reporting an issue with a booking. Every field is required and non-null and is written
 * under the snake_case name shown, with the booking id as a Long.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class ReportBookingIssueRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("src")
    val src: String,
    @SerializedName("booking_id")
    val bookingId: Long,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("issue_type")
    val issueType: String,
    @SerializedName("description")
    val description: String
)
