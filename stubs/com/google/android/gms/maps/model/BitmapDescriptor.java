// Stand-in for Google Maps' BitmapDescriptor (the Maps SDK is not available here): a marker icon.
// The stand-in map shows markers by title, so the icon carries nothing.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
