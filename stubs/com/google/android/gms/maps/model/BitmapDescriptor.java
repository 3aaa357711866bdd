// Stand-in for Google Play services Maps (a renderer, not served here): a marker image, kept as its resource id.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The drawable resource this image was made from (for tests). */
    public int getResourceId() {
        return resourceId;
    }
}
