// Stand-in for Google Play services' FusedLocationProviderApi (Play services is not available
// here), backed by Android's LocationManager: a request posts the last known location once.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class FusedLocationProviderApi {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<LocationListener, Runnable> pending = new HashMap<>();

    FusedLocationProviderApi() {
    }

    /**
     * Posts one call of listener.onLocationChanged to the main thread with the last known location
     * at that time: the GPS provider's, else the network provider's, else null. The call is dropped
     * if the client has been disconnected by then. A new request for the same listener replaces a
     * pending one.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
            LocationListener listener) {
        removeLocationUpdates(client, listener);
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                pending.remove(listener);
                if (client.isConnected()) {
                    listener.onLocationChanged(lastKnownLocation(client.getContext()));
                }
            }
        };
        pending.put(listener, delivery);
        handler.post(delivery);
    }

    /** Cancels the listener's location if it has not been delivered yet. */
    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        Runnable delivery = pending.remove(listener);
        if (delivery != null) {
            handler.removeCallbacks(delivery);
        }
    }

    private static Location lastKnownLocation(Context context) {
        LocationManager manager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location location = lastKnown(manager, LocationManager.GPS_PROVIDER);
        return location != null ? location : lastKnown(manager, LocationManager.NETWORK_PROVIDER);
    }

    private static Location lastKnown(LocationManager manager, String provider) {
        try {
            return manager.getLastKnownLocation(provider);
        } catch (RuntimeException e) {
            // Missing permission or unknown provider: no location from it.
            return null;
        }
    }
}
