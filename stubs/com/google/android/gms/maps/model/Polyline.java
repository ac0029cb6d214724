// Stand-in for Google Maps' Polyline (the Maps SDK is not available here): a line placed on a
// GoogleMap, with a copy of the points and the colour it was added with.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {

    private final List<LatLng> points;
    private final int color;

    /** Made by GoogleMap.addPolyline; not meant to be called by the app. */
    public Polyline(PolylineOptions options) {
        this.points = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
        this.color = options.getColor();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }
}
