// Stand-in for Google Maps' CameraUpdate (the Maps SDK is not available here): a camera position to
// move to, made by CameraUpdateFactory and applied by GoogleMap.moveCamera or animateCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
