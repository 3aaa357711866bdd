/*
 * Model for a payment reply: Gson fills each property from the matching pp_ key, including
 * response code, message, auth code and retrieval reference. Every field is a String defaulting to
 * empty, and the class has a no-argument constructor whose initializers run first, so a key
 * missing from the reply reads as an empty string instead of null. Amounts and codes stay text, so
 * any numeric check has to parse them first.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class JazzCashMAPaymentsResponseModel: Serializable {

    @Expose
    @SerializedName("pp_Amount")
    var ppAmount = ""

    @Expose
    @SerializedName("pp_AuthCode")
    var ppAuthCode = ""

    @Expose
    @SerializedName("pp_BillReference")
    var ppBillReference = ""

    @Expose
    @SerializedName("pp_Language")
    var ppLanguage = ""

    @Expose
    @SerializedName("pp_MerchantID")
    var ppMerchantID = ""

    @Expose
    @SerializedName("pp_ResponseCode")
    var ppResponseCode = ""

    @Expose
    @SerializedName("pp_ResponseMessage")
    var ppResponseMessage = ""

    @Expose
    @SerializedName("pp_RetrievalReferenceNo")
    var ppRetrievalReferenceNo = ""

    @Expose
    @SerializedName("pp_SubMerchantID")
    var ppSubMerchantID = ""

    @Expose
    @SerializedName("pp_TxnCurrency")
    var ppTxnCurrency = ""

    @Expose
    @SerializedName("pp_TxnDateTime")
    var ppTxnDateTime = ""

    @Expose
    @SerializedName("pp_TxnExpiryDateTime")
    var ppTxnExpiryDateTime = ""

    @Expose
    @SerializedName("pp_TxnRefNo")
    var ppTxnRefNo = ""

    @Expose
    @SerializedName("pp_MobileNumber")
    var ppMobileNumber = ""

    @Expose
    @SerializedName("pp_CNIC")
    var ppCNIC = ""

    @Expose
    @SerializedName("pp_DiscountedAmount")
    var ppDiscountedAmount = ""

    /**
     * Kept as received; nothing in this class checks it against the other fields.
     */
    @Expose
    @SerializedName("pp_SecureHash")
    var ppSecureHash = ""
}
