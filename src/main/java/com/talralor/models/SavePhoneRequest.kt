/*
 * Gson body in which phone is required, while token and src default to empty strings.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class SavePhoneRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("token") val token: String = "",
    @SerializedName("src") val src: String = ""
)
