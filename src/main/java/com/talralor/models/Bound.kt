package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One corner of a zone, geofence or sub-fence outline.
 */
class Bound {
    /**
     * Each coordinate is null when its key is missing from the answer.
     */
    @SerializedName("lat")
    @Expose
    var lat: Double? = null

    @SerializedName("lon")
    @Expose
    var lon: Double? = null
}
