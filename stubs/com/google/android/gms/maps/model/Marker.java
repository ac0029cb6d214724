// Stand-in for Google Maps' Marker (the Maps SDK is not available here): a marker placed on a
// GoogleMap, reading its position and title from the MarkerOptions it was added with.
package com.google.android.gms.maps.model;

public final class Marker {

    private final MarkerOptions options;

    /** Made by GoogleMap.addMarker; not meant to be called by the app. */
    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }
}
