/*
 * Request body of token, src and a Long stamp, all required by the constructor.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class VerifyUserRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("src")
    val src: String,
    @SerializedName("stamp")
    val stamp: Long
)
