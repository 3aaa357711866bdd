/*
 * Gson response wrapper around the tutorials list, which stays null if the key is missing.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TutorialsResponseModel {

    @SerializedName("tutorials")
    @Expose
    var tutorials: List<Tutorial>? = null

}
