/*
 * Gson-mapped model holding one bike id under a hyphenated JSON key.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class GetBikeInfoRequest(
    @SerializedName("bike-id") val bikeId: Long
)
