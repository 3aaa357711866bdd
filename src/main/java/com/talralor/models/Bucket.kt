/*
 * Describes one selectable option with amount, bonus, expiry and title, plus a selection flag.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Bucket {
    @SerializedName("amount")
    @Expose
    var amount: Int? = null

    @SerializedName("bonus")
    @Expose
    var bonus: Int? = null

    @SerializedName("expiry")
    @Expose
    var expiry: Int? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    /**
     * The class has a no-arg constructor, so Gson runs it and an absent "is_selected" leaves this
     * false.
     */
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean = false
}
