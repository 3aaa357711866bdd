/*
 * Holds the display number, code and status text read by Gson from a save-custom-bike response.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveCustomBikeRequestResponseModel {

    @SerializedName("display")
    var display = 0
        /**
         * Other code can read display but cannot assign it.
         */
        private set

    @SerializedName("code")
    val code: String? = ""

    @Expose
    @SerializedName("status")
    var status: String = ""

}
