/*
 * Sign-in request body whose property names differ from its JSON keys, so renaming a property
 * leaves the wire format unchanged.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class UserSignInRequest(
    @SerializedName("phone") val phoneNumber: String,
    @SerializedName("pin") val pin: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("firebase_token") val fireBaseToken: String,
)
