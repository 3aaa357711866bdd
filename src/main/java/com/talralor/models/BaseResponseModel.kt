/*
 * Shared status, display, code and message fields for API responses; it is open so models such as
 * BikeInfoModel inherit them.
 */
package com.talralor.models

import com.google.gson.annotations.SerializedName

open class BaseResponseModel {
    /**
     * Defaults to Failure, so a response without a status key reads as failed.
     */
    @SerializedName("status")
    var status: ResultStatus = ResultStatus.Failure

    @SerializedName("display")
    var display: ErrorMessageType = ErrorMessageType.DefaultErrorMsg

    @SerializedName("code")
    var code: String = ""

    @SerializedName("message")
    var message: String = ""
}
