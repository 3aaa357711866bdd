/*
 * Problem-report reply carrying a display number plus status and code text, with companion
 * constants giving parameter key names as shared strings.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

class ReportAProblemModel {
    @SerializedName("display")
    var display = 0
        /**
         * The private setter means only this class or reflective JSON parsing can change display.
         */
        private set

    @SerializedName("status")
    val status = ""
        get() = (if (field !== "") field else "").toString()

    @SerializedName("code")
    val code = ""
        get() = (if (field !== "") field else "").toString()

    companion object {
        const val BOOKING_ID = "booking_id"
        const val USER_ID = "user_id"
        const val BIKE_ID = "bike_id"
        const val ISSUE_ID = "issue_id"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
    }
}
