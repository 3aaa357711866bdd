/*
 * Holds an upload response in which every field starts as null, so a key absent from the JSON
 * leaves its field null.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UploadResponseModel {

    @Expose
    @SerializedName("code")
    var code: String? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("display")
    var display: Int? = null

    /**
     * Names the request fields for the user id and the front and back images.
     */
    companion object {

        const val FIELD_USER_ID = "user_id"
        const val FIELD_IMAGE_FRONT = "image_front"
        const val FIELD_IMAGE_BACK = "image_back"
    }

}
