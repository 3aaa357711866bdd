/*
 * Reads a pause-booking reply made of a numeric display value and status and code text, which stay
 * empty strings when the JSON omits them.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PauseBookingModel : Serializable {
    @SerializedName("display")
    var display = 0

    @SerializedName("status")
    var status: String = ""
        get() = (if (field != "") field else "").toString()

    @SerializedName("code")
    var code: String = ""
        get() = (if (field != "") field else "").toString()

    /**
     * Parameter key names kept as shared constant strings.
     */
    companion object {
        const val BOOKING_ID = "booking_id"
        const val BIKE_ID = "bike_id"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
    }
}
