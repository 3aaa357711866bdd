/*
 * Gson model of a sub-fence, linked to a city id and outlined by a list of Bound values. Each
 * field stays null when its key is absent.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubFence {
    @SerializedName("bounds")
    @Expose
    var bounds: List<Bound>? = null
    @SerializedName("city_id")
    @Expose
    var cityId: Int? = null
    @SerializedName("subfence_id")
    @Expose
    var subFenceId: Int? = null
    @SerializedName("subfence_name")
    @Expose
    var subFenceName: String? = null
}
