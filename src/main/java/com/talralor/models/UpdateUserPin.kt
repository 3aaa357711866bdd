/*
 * Holds the display, code and status of a PIN update response, and names the request keys for user
 * id, CNIC, new PIN and old PIN.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateUserPin{

    @SerializedName("display")
    var display = 0
        private set

    @SerializedName("code")
    val code: String? = ""

    @Expose
    @SerializedName("status")
    var status: String = ""

    /**
     * These keys name fields sent in the update request, not fields of this response.
     */
    companion object {
        const val USER_Id = "user_id"
        const val CNIC_KEY = "cnic"
        const val PIN = "pin"
        const val OLD_PIN = "old_pin"
    }
}
