/*
 * Gson model of a tab that has English and Urdu headings and its Tutorial sections.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Tab {
    @SerializedName("heading_english")
    @Expose
    var headingEnglish: String? = null
    @SerializedName("heading_urdu")
    @Expose
    var headingUrdu: String? = null
    @SerializedName("sections")
    @Expose
    var sections: List<Tutorial>? = null
    /**
     * Unlike the other fields, it has no SerializedName or Expose annotation; it starts false.
     */
    var isSelected: Boolean = false
}
