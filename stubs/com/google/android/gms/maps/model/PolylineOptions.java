// Stand-in for Google Maps' PolylineOptions (the Maps SDK is not available here): the points, colour
// and width of a line to add with GoogleMap.addPolyline. The stand-in map does not draw lines, so
// they are accepted and not kept.
package com.google.android.gms.maps.model;

public final class PolylineOptions {

    public PolylineOptions add(LatLng... points) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }
}
