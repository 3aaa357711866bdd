/*
 * Gson request body for a profile update; each of the five required strings is written under the
 * lowercase key named in its annotation.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class UpdateUserProfileRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("src")
    val src: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("cnic")
    val cnic: String
)
