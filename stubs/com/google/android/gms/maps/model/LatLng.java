// Stand-in for Google Maps' LatLng (the Maps SDK is not available here): an immutable latitude and
// longitude pair in degrees, stored exactly as given.
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
