// Stand-in for Google Play services Maps (a renderer, not served here): a marker the app added; keeps what it shows.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private Object tag;

    /**
     * Public here, while real markers come only from GoogleMap.addMarker.
     */
    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
