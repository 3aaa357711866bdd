/*
 * Serializable Gson model of a booking-start response; display, status and code start at 0 or
 * empty.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class StartBookingModel : Serializable {

    @SerializedName("display")
    var display: Int = 0

    @SerializedName("status")
    var status: String = ""

    @SerializedName("code")
    var code: String = ""

    companion object {
        /**
         * Key string booking_id, usable only within this module.
         */
        internal const val BOOKING_ID = "booking_id"
    }

}
