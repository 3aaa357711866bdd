/*
 * One selectable issue with English and Urdu labels and two flags. Private setters leave JSON
 * parsing as the outside source of values, and both flags stay false when absent.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReportProblemIssues {
    @SerializedName("issue_id")
    @Expose
    var issueId: Int? = null
        private set

    @SerializedName("english")
    @Expose
    var english: String? = null
        private set

    @SerializedName("urdu")
    @Expose
    var urdu: String? = null
        private set

    @SerializedName("unlock")
    @Expose
    var unlock = false
        private set

    @SerializedName("mark_inactive")
    @Expose
    var markInactive = false
        private set
}
