// Stand-in for Google Maps' OnMapReadyCallback (the Maps SDK is not available here): receives the
// GoogleMap from SupportMapFragment.getMapAsync on the main thread.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
