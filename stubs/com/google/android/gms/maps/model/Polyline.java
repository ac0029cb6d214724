// Stand-in for Google Maps' Polyline (the Maps SDK is not available here): a line placed on a
// GoogleMap, made by GoogleMap.addPolyline. The stand-in map does not draw lines, so it carries
// nothing.
package com.google.android.gms.maps.model;

public final class Polyline {
}
