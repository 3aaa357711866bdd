/*
 * Wraps the JSON issues array as issuesList on top of BaseResponseModel; @JvmOverloads adds a
 * no-argument constructor that defaults the list to empty.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IssuesResponseModel @JvmOverloads constructor(@Expose @SerializedName("issues") var issuesList: List<Issues> = ArrayList()): BaseResponseModel()
