// Stand-in for Google Maps' BitmapDescriptor (the Maps SDK is not available here): a marker icon,
// either a bitmap or a drawable resource id. The stand-in map shows markers by title, so the icon
// is only carried along.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
