/*
 * Collects one polygon's map coordinates in a growable list that starts empty.
 */
package com.talralor.models

import com.google.android.gms.maps.model.LatLng

class Polygons {
    var latLngArrayList: ArrayList<LatLng> = ArrayList()
}
