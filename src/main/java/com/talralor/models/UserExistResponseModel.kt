/*
 * Gson response model extending BaseResponseModel; token and src may be null, while verified and
 * secure default to false when built through the Kotlin constructor.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class UserExistResponseModel(
    @SerializedName("token")
    val token: String?,
    @SerializedName("src")
    val src: String?,
    @SerializedName("verified")
    val verified: Boolean = false,
    @SerializedName("secure")
    val secure: Boolean = false):BaseResponseModel()
