/*
 * Model for a payment reply with the same pp_ keys and empty-string defaults as the other response
 * model. Gson fills each matching property; a key absent from the reply keeps its empty default
 * because the no-argument constructor runs the initializers first. Every field is a String,
 * including amount, discounted amount and response code, so comparisons and arithmetic need
 * parsing by the caller.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class JazzCashOTCPaymentsResponseModel: Serializable {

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

    /**
     * Empty when the reply has no discount key, so that case looks the same as a blank value sent
     * by the server.
     */
    @Expose
    @SerializedName("pp_DiscountedAmount")
    var ppDiscountedAmount = ""

    @Expose
    @SerializedName("pp_SecureHash")
    var ppSecureHash = ""
}
