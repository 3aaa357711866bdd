/*
 * Gson maps the JSON strings "1" and "0" to these constants, and value repeats that string.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

enum class ErrorMessageType(val value: String) {
    @SerializedName("1")
    DisplayAPIMsg("1"),
    @SerializedName("0")
    DefaultErrorMsg("0")
}
