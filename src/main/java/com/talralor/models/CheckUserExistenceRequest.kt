/*
 * Request body holding only the phone number, sent under the key phone.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

data class CheckUserExistenceRequest(
    @SerializedName("phone") val phone: String
)
