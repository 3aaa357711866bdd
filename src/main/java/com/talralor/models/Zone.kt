/*
 * Mutable Gson model of a zone; every field is nullable and starts null, so a JSON key that is
 * absent leaves its field null.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Zone{
    @SerializedName("zone_id")
    @Expose
    var zoneId: Int? = null

    @SerializedName("city_id")
    @Expose
    var cityId: Int? = null

    @SerializedName("zone_name")
    @Expose
    var zoneName: String? = null

    /**
     * Gson builds each Bound from the bounds array; a missing array leaves this null, not empty.
     */
    @SerializedName("bounds")
    @Expose
    var bounds: List<Bound>? = null
}
