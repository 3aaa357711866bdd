/*
 * Serializable Gson model of a profile-update response with display, status and code defaults,
 * plus key strings for profile fields.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UpdateProfileModel : Serializable {

    @SerializedName("display")
    var display: Int = 0

    @SerializedName("status")
    var status: String = ""

    @SerializedName("code")
    var code: String = ""

    /**
     * Keys name, cnic, user_id and phone, internal to this module.
     */
    companion object {
        internal const val NAME_KEY = "name"
        internal const val CNIC_KEY = "cnic"
        internal const val USER_ID_KEY = "user_id"
        internal const val PHONE_KEY = "phone"
    }
}
