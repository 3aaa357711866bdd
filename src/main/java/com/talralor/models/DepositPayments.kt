/*
 * Gson maps each nullable string field to the key of the same name. A key missing from the JSON
 * leaves its field null. Amounts and date-times are kept as strings, so any number or date parsing
 * is left to the caller. All ten fields carry @Expose, so even a Gson set to skip unexposed fields
 * maps every one. Serializable lets the whole object go into an Intent or Bundle.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The mobile-account deposit sent to the payment gateway, and its answer (camelCase keys, as OTCPayments).
 */
class DepositPayments : Serializable {
    @SerializedName("orderId")
    @Expose
    var orderId: String? = null

    @SerializedName("storeId")
    @Expose
    var storeId: String? = null

    @SerializedName("transactionAmount")
    @Expose
    var transactionAmount: String? = null

    @SerializedName("transactionType")
    @Expose
    var transactionType: String? = null

    @SerializedName("mobileAccountNumber")
    @Expose
    var mobileAccountNumber: String? = null

    @SerializedName("emailAddress")
    @Expose
    var emailAddress: String? = null

    @SerializedName("responseCode")
    @Expose
    var responseCode: String? = null

    @SerializedName("responseDesc")
    @Expose
    var responseDesc: String? = null

    @SerializedName("transactionId")
    @Expose
    var transactionId: String? = null

    @SerializedName("transactionDateTime")
    @Expose
    var transactionDateTime: String? = null
}
