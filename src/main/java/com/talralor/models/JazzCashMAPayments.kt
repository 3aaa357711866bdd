/*
 * Request model for a payment: Gson writes each property under its pp_ key, and Serializable lets
 * the object pass through Java serialization. Every field is a mutable String with a default, so
 * callers set only what differs, such as amount, reference number, dates and mobile number, before
 * sending. @Expose on every field keeps them all in the output even when Gson is built to skip
 * unannotated fields.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class JazzCashMAPayments: Serializable {

    @Expose
    @SerializedName("pp_Language")
    var ppLanguage = "EN"

    @Expose
    @SerializedName("pp_MerchantID")
    var ppMerchantID = "YOUR_MERCHANT_ID"

    @Expose
    @SerializedName("pp_SubMerchantID")
    var ppSubMerchantID = ""

    @Expose
    @SerializedName("pp_Password")
    var ppPassword = "YOUR_MERCHANT_PASSWORD"

    @Expose
    @SerializedName("pp_MobileNumber")
    var ppMobileNumber = ""

    @Expose
    @SerializedName("pp_CNIC")
    var ppCNIC = ""

    @Expose
    @SerializedName("pp_BankID")
    var ppBankID = ""

    @Expose
    @SerializedName("pp_ProductID")
    var ppProductID = ""

    @Expose
    @SerializedName("pp_TxnRefNo")
    var ppTxnRefNo = ""

    @Expose
    @SerializedName("pp_Amount")
    var ppAmount = ""

    @Expose
    @SerializedName("pp_TxnCurrency")
    var ppTxnCurrency = "PKR"

    @Expose
    @SerializedName("pp_TxnDateTime")
    var ppTxnDateTime = ""

    @Expose
    @SerializedName("pp_TxnExpiryDateTime")
    var ppTxnExpiryDateTime = ""

    /**
     * Ends with a colon and a space, so any text a caller appends follows it directly.
     */
    @Expose
    @SerializedName("pp_Description")
    var ppDescription = "ezBike TopUp Bucket: "

    @Expose
    @SerializedName("pp_BillReference")
    var ppBillReference = "bucket"

    /**
     * Stays empty unless a caller sets it after the other fields.
     */
    @Expose
    @SerializedName("pp_SecureHash")
    var ppSecureHash = ""
}
