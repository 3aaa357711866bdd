/*
 * Carries a cancellation response: status, booking id and the list of cancel reasons. Every
 * parameter has a default, so Gson keeps these defaults for missing keys.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CancelBookingModel(
    @SerializedName("booking_status")
    var bookingStatus: String = "",

    @SerializedName("booking_id")
    var bookingId: Long = 0,

    @SerializedName("reasons")
    var cancelReasons: List<CancelReasons> = ArrayList<CancelReasons>()

) : Serializable, BaseResponseModel()
