/*
 * Holds the label and error string lists that Gson fills from the "labels" and "errors" keys of a
 * response.
 */
package com.talralor.models

import com.talralor.db.AppErrors
import com.talralor.db.AppLabels
import com.google.gson.annotations.SerializedName

class AppStringsModel {
    @SerializedName("labels")
    val labelsList: MutableList<AppLabels> = mutableListOf()

    @SerializedName("errors")
    val errorsList: MutableList<AppErrors> = mutableListOf()
}
