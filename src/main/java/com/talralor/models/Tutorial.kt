/*
 * Gson model of one tutorial section: English and Urdu heading and body text, plus an image
 * string.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Tutorial {

    /**
     * These are vals initialised to null, but Gson sets them by reflection, so they hold parsed
     * values.
     */
    @SerializedName("heading_english")
    @Expose
    val headingEnglish: String? = null
    @SerializedName("heading_urdu")
    @Expose
    val headingUrdu: String? = null
    @SerializedName("body_english")
    @Expose
    val bodyEnglish: String? = null
    @SerializedName("body_urdu")
    @Expose
    val bodyUrdu: String? = null
    @SerializedName("image")
    @Expose
    val image: String? = null

}
