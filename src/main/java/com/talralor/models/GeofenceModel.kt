/*
 * Describes a geofence for a city: its bounds as a list of Bound, plus id and name. Every field
 * stays null when its key is absent.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GeofenceModel {
    @SerializedName("bounds")
    @Expose
    var bounds: List<Bound>? = null

    @SerializedName("city_id")
    @Expose
    var cityId: Int? = null

    @SerializedName("geofence_id")
    @Expose
    var geofenceId: Int? = null

    @SerializedName("geofence_name")
    @Expose
    var geofenceName: String? = null
}
