// Stand-in for Google Play services' fused-location LocationListener (Play services is not
// available here): receives locations from LocationServices.FusedLocationApi.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
