/*
 * Response listing bikes along with an operational flag, both nullable. LAT and LON are public key
 * strings that this class itself never reads.
 */
package com.talralor.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetAllBikesModel(
    @SerializedName("operational")
    @Expose
    var operational: Boolean? = null,
    @SerializedName("bikes")
    @Expose
    var bikes: List<Bike>? = null
) : BaseResponseModel() {
    companion object {
        const val LAT = "latitude"
        const val LON = "longitude"
    }
}
