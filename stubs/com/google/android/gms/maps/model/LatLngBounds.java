// Stand-in for Google Maps' LatLngBounds (the Maps SDK is not available here): only its Builder,
// which the app fills but never builds, so the points are accepted and not kept.
package com.google.android.gms.maps.model;

public final class LatLngBounds {

    public static final class Builder {

        public Builder include(LatLng point) {
            return this;
        }
    }
}
