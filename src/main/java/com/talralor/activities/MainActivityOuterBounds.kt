/*
 * Builds a nine-point polygon along the world edges from a Float inset converted to Double.
 */
package com.talralor.activities

import com.google.android.gms.maps.model.LatLng

// Closed ring of points just inside the world edges, inset by the given offset
class MainActivityOuterBounds (offset: Float) : ArrayList<LatLng>() {
    init
    {
        // For offset 1 the points run (89,-179), (0,-179), (-89,-179), (-89,0), (-89,179),
        // (0,179), (89,179), (89,0), then repeat (89,-179) to close.
        add(LatLng((90 - offset).toDouble(), (-180 + offset).toDouble()))
        add(LatLng(0.0, (-180 + offset).toDouble()))
        add(LatLng((-90 + offset).toDouble(), (-180 + offset).toDouble()))
        add(LatLng((-90 + offset).toDouble(), 0.0))
        add(LatLng((-90 + offset).toDouble(), (180 - offset).toDouble()))
        add(LatLng(0.0, (180 - offset).toDouble()))
        add(LatLng((90 - offset).toDouble(), (180 - offset).toDouble()))
        add(LatLng((90 - offset).toDouble(), 0.0))
        add(LatLng((90 - offset).toDouble(), (-180 + offset).toDouble()))
    }

}
