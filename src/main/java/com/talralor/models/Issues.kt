/*
 * Gson target for one issue: an integer id from issue_id and its type text from issue_type, each
 * null when absent.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Issues {
    @SerializedName("issue_id")
    @Expose
    var issueId: Int? = null

    @SerializedName("issue_type")
    @Expose
    var issueType: String? = null
}
