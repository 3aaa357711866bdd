package com.talralor.utils

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import java.util.ArrayList

class CheckPointIsInBounds {
    /**
     * The final true makes PolyUtil treat edges as geodesic rather than straight lines in lat/lng
     * space.
     */
    fun isPointInPolygon(tap: LatLng?, vertices: ArrayList<LatLng>): Boolean {
        return PolyUtil.containsLocation(tap, vertices, true)
    }

    /**
     * This is not called in this class; point-in-polygon checks go through PolyUtil.
     */
    private fun rayCastIntersect(tap: LatLng, vertA: LatLng, vertB: LatLng): Boolean {
        val aY = vertA.latitude
        val bY = vertB.latitude
        val aX = vertA.longitude
        val bX = vertB.longitude
        val pY = tap.latitude
        val pX = tap.longitude
        // Latitude is treated as y and longitude as x.
        if (aY > pY && bY > pY || aY < pY && bY < pY || aX < pX && bX < pX)
            return false // a and b can't both be above or below pt.y, and a or b must be east of pt.x

        // A vertical edge (aX equal to bX) gives an infinite slope, and a horizontal edge gives m
        // of zero, so the next division by m is not finite.
        val m = (aY - bY) / (aX - bX) // Rise over run
        val x = (pY - (aY - m * aX)) / m // x where the edge crosses the ray's y
        return x > pX
    }
}
