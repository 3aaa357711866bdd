/*
 * Every field is a nullable string under a key equal to its own name, including the amount, the
 * date-times, and the payment token with its expiry. Gson leaves any missing key null, and all
 * parsing is left to the caller. All eleven fields carry @Expose, so even a Gson limited to
 * exposed fields reads them all. Serializable lets the object be passed in an Intent or Bundle.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The payment gateway's transaction inquiry: the order asked about, and its status.
 */
class PaymentStatus : Serializable {
    @SerializedName("orderId")
    @Expose
    var orderId: String? = null

    @SerializedName("storeId")
    @Expose
    var storeId: String? = null

    @SerializedName("accountNum")
    @Expose
    var accountNum: String? = null

    @SerializedName("responseCode")
    @Expose
    var responseCode: String? = null

    @SerializedName("responseDesc")
    @Expose
    var responseDesc: String? = null

    @SerializedName("transactionStatus")
    @Expose
    var transactionStatus: String? = null

    @SerializedName("transactionAmount")
    @Expose
    var transactionAmount: String? = null

    @SerializedName("transactionDateTime")
    @Expose
    var transactionDateTime: String? = null

    @SerializedName("msisdn")
    @Expose
    var msisdn: String? = null

    @SerializedName("paymentToken")
    @Expose
    var paymentToken: String? = null

    @SerializedName("paymentTokenExpiryDateTime")
    @Expose
    var paymentTokenExpiryDateTime: String? = null
}
