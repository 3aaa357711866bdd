/*
 * Same token, src and Long stamp as VerifyUserRequest, plus the pin string; the stamp is written
 * as a JSON number.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class VerifyUserPinRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("src")
    val src: String,
    @SerializedName("stamp")
    val stamp: Long,
    @SerializedName("pin")
    val pin: String)
