/*
 * Gson request body for setting a PIN, where oldPin is optional and defaults to null.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

/**
 * oldPin uses the camel-case JSON key oldPin.
 */
data class UpdateUserPinRequest(
    @SerializedName("token")
    val  token: String,
    @SerializedName("src")
    val  src: String,
    @SerializedName("stamp")
    val stamp: Long,
    @SerializedName("pin")
    val  pin: String,
    @SerializedName("oldPin")
    val  oldPin: String? = null
)
