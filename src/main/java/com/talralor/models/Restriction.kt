/*
 * A named restriction tied to a city that holds a list of Bound entries. Every property is
 * nullable, so callers must check bounds before iterating over it.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Restriction {
    @SerializedName("bounds")
    @Expose
    var bounds: List<Bound>? = null

    @SerializedName("city_id")
    @Expose
    var cityId: Int? = null

    @SerializedName("restriction_id")
    @Expose
    var restrictionId: Int? = null

    @SerializedName("restriction_name")
    @Expose
    var restrictionName: String? = null
}
