/*
 * Gson target for one payment method. Unlike the nullable models, its fields start at 0 and an
 * empty description until Gson sets them.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentMethod {
    @SerializedName("method_id")
    @Expose
    var methodId: Int = 0

    @SerializedName("description")
    @Expose
    var description: String = ""
}
