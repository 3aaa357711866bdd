/*
 * Request body of three non-null strings; Gson writes firebaseToken under the snake_case key
 * firebase_token.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class UserInfoRequest(
    @SerializedName("firebase_token")
    val firebaseToken: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("src")
    val src: String
)
