/*
 * Holds one payment transaction reply read from JSON. Each key maps to a nullable string of the
 * same name, so an absent key leaves its property null. Being Serializable lets a whole instance
 * travel in an Android Bundle or Intent extra.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OTCPayments : Serializable {
    @SerializedName("responseDesc")
    @Expose
    var responseDesc: String? = null

    @SerializedName("responseCode")
    @Expose
    var responseCode: String? = null

    @SerializedName("transactionId")
    @Expose
    var transactionId: String? = null

    @SerializedName("transactionDateTime")
    @Expose
    var transactionDateTime: String? = null

    /**
     * The amount is kept as text, so any arithmetic needs parsing first and must cope with null or
     * non-numeric values.
     */
    @SerializedName("transactionAmount")
    @Expose
    var transactionAmount: String? = null

    @SerializedName("storeId")
    @Expose
    var storeId: String? = null

    @SerializedName("orderId")
    @Expose
    var orderId: String? = null

    @SerializedName("emailAddress")
    @Expose
    var emailAddress: String? = null

    @SerializedName("msisdn")
    @Expose
    var msisdn: String? = null

    @SerializedName("tokenExpiry")
    @Expose
    var tokenExpiry: String? = null

    @SerializedName("paymentToken")
    @Expose
    var paymentToken: String? = null

    @SerializedName("transactionType")
    @Expose
    var transactionType: String? = null

    @SerializedName("paymentTokenExpiryDateTime")
    @Expose
    var paymentTokenExpiryDateTime: String? = null
}
