/*
 * One cancel reason with its id. It is Serializable so the list held by the Serializable
 * CancelBookingModel can be serialized.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CancelReasons : Serializable {
    @SerializedName("reason")
    @Expose
    var reason: String? = null

    @SerializedName("reason_id")
    @Expose
    var reasonId: Int? = null

}
