/*
 * Gson response for a bike unlock that adds battery level and range figures to the fields of
 * BaseResponseModel.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a no-argument constructor exists.
 */
class UnlockBikeModel(
    @SerializedName("battery_level")
    @Expose
    var batteryLevel: Double? = null,
    @SerializedName("range")
    @Expose
    var range: Int? = null,
    @SerializedName("min_range")
    @Expose
    var minRange: Int? = null,
    @SerializedName("max_range")
    @Expose
    var maxRange: Int? = null
) : BaseResponseModel()
