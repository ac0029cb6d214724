// Stand-in for Google Maps' BitmapDescriptorFactory (the Maps SDK is not available here): makes
// marker icons from a bitmap or a drawable resource id; the icons do not keep them.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
