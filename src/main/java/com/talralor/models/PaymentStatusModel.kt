/*
 * Adds a nullable payment status to the BaseResponseModel reply, with ORDER_ID as a shared key
 * constant.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentStatusModel(
    @SerializedName("payment_status")
    @Expose
    var paymentStatus: String? = null
) : BaseResponseModel() {
    companion object {
        const val ORDER_ID = "order_id"
    }
}
