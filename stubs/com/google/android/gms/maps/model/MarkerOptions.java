// Stand-in for Google Maps' MarkerOptions (the Maps SDK is not available here): the description of
// a marker to add with GoogleMap.addMarker. Only the position and title are kept: the stand-in map
// shows markers by title, and nothing reads the snippet or icon.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    /** Accepted and not kept. */
    public MarkerOptions snippet(String snippet) {
        return this;
    }

    /** Accepted and not kept. */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
