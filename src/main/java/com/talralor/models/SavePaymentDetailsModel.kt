/*
 * Gson-mapped result whose code, status and display stay null when the JSON leaves them out.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SavePaymentDetailsModel {
    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("display")
    @Expose
    var display: Int? = null


    /**
     * The order_id, amount and type_id keys match SavePaymentRequest's JSON names, but user_id has
     * no match there.
     */
    companion object {
        const val FIELD_ORDER_ID = "order_id"
        const val FIELD_USER_ID = "user_id"
        const val FIELD_AMOUNT = "amount"
        const val FIELD_TYPE_ID = "type_id"
    }
}
