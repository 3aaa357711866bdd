/*
 * Groups bookings under one date string, both read by Gson and both possibly null.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BookingDatesModel {
    @SerializedName("bookings")
    @Expose
    var bookings: List<BookingDataModel>? = null

    @SerializedName("date")
    @Expose
    var date: String? = null

}
