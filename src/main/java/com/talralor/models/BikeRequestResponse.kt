/*
 * Gson target for a bike request reply: a booking id under BookingDataModel's shared key, an
 * expiry and a minute count, all nullable.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

class BikeRequestResponse(
    @SerializedName(BookingDataModel.BOOKING_ID)
    var bookingId: Long? = null,
    @SerializedName("expiry")
    var expiry: Long? = null,
    @SerializedName("minutes")
    var minutes: Int? = null
) : BaseResponseModel()
