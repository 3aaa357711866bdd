/*
 * Retry-unlock reply made of a privately set display number plus status and code that default to
 * empty strings.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

class RetryUnlockBikeModel {
    @SerializedName("display")
    var display = 0
        private set

    @SerializedName("status")
    val status: String = ""

    @SerializedName("code")
    val code: String = ""

    companion object {
        const val BIKE_ID = "bike_id"
    }
}
