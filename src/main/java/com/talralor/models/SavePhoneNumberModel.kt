/*
 * A BaseResponseModel data class whose token, src and support_number all default to empty strings.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class SavePhoneNumberModel(
    @SerializedName("token") val token: String = "",
    @SerializedName("src") val src: String = "",
    @SerializedName("support_number") val supportNumber: String = ""
): BaseResponseModel()
