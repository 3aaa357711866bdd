/*
 * Gson request body for sign-up, made of eight non-null String fields sent under the keys named in
 * each SerializedName.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

/**
 * idCardNumber goes out under the JSON key cnic.
 */
data class SignUpUserRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("cnic")
    val idCardNumber: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("token")
    val  token: String,
    @SerializedName("src")
    val  src: String,
    @SerializedName("pin")
    val  pin: String,
    @SerializedName("firebase_token")
    val firebaseToken: String,
    @SerializedName("platform")
    val platform: String
)
