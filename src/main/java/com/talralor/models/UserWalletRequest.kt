/*
 * Gson request body pairing token with src, both required non-null strings.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class UserWalletRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("src")
    val src: String)
