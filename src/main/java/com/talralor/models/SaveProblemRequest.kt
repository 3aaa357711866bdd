/*
 * Mutable problem report that links a booking and a user to contact details, issue type,
 * description and priority.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SaveProblemRequest:Serializable {

    var booking_id: Long=0
    var user_id: Long=0
    var key = "YOUR_API_KEY"
    var name: String = ""
    var country_code: String = ""
    var phone: String= ""
    var issue_type: String= ""
    var description: String= ""
    var priority: String= ""
    /**
     * Only these three fields carry SerializedName, and each key equals its property name.
     */
    @SerializedName("status")
    var status: String = ""
    @SerializedName("code")
    var code: String = ""
    @SerializedName("display")
    var display: String = ""
}
