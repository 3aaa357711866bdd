// Stand-in for Google Play services Maps (a renderer, not served here): bounds of a set of points.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class LatLngBounds {

    public static final class Builder {
        private final List<LatLng> points = new ArrayList<>();

        public Builder include(LatLng point) {
            points.add(point);
            return this;
        }
    }
}
