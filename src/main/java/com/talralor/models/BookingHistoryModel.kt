/*
 * Gson target for booking history: a record count and a list of dates that starts empty.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

class BookingHistoryModel(
    @SerializedName("records")
    var records: Int? = null,
    @SerializedName("dates")
    var dates: List<BookingDatesModel> = emptyList()
) : BaseResponseModel()
