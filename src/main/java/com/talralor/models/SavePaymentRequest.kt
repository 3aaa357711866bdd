/*
 * Immutable Gson body for saving a payment. Amount and typeId are sent as strings, while expiry is
 * an Int.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class SavePaymentRequest(
    @SerializedName("token") val token: String,
    @SerializedName("src") val src: String,
    @SerializedName("order_id") val orderId: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("type_id") val typeId: String,
    @SerializedName("expiry") val expiry: Int
)
