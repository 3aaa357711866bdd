/*
 * Request model for a payment whose pp_TxnType defaults to OTC and pp_Version to 1.1; Gson writes
 * each property under its pp_ key, and Serializable allows Java serialization. Compared with the
 * other request model it adds version, type, return URL and the ppmpf_1 key, and drops mobile
 * number and CNIC. Callers fill reference, amount and dates before sending.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class JazzCashOTCPayments : Serializable {


    @Expose
    @SerializedName("pp_Version")
    var ppVersion = "1.1"

    @Expose
    @SerializedName("pp_TxnType")
    var ppTxnType = "OTC"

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
    @SerializedName("ppmpf_1")
    var ppmpf_1 = ""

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

    @Expose
    @SerializedName("pp_Description")
    var ppDescription = "Description"

    @Expose
    @SerializedName("pp_ReturnURL")
    var ppReturnURL = "https://rides.example"

    @Expose
    @SerializedName("pp_BillReference")
    var ppBillReference = "billRef"

    /**
     * Named pp_SecureHash here but ppSecureHash in the other models, though the JSON key is the
     * same in all of them.
     */
    @Expose
    @SerializedName("pp_SecureHash")
    var pp_SecureHash = ""
}
