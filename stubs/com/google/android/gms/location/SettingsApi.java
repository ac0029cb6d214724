// Stand-in for Google Play services' SettingsApi (Play services is not available here), backed by
// Android's LocationManager: settings are satisfied when the GPS or the network provider is enabled.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class SettingsApi {

    SettingsApi() {
    }

    /**
     * The result is worked out when it is delivered: SUCCESS if LocationManager reports the GPS or
     * the network provider enabled, else RESOLUTION_REQUIRED. It is posted to the main thread and
     * dropped if the client has been disconnected by then.
     */
    public PendingResult<LocationSettingsResult> checkLocationSettings(
            GoogleApiClient client, LocationSettingsRequest request) {
        return new PendingResult<LocationSettingsResult>() {
            @Override
            public void setResultCallback(ResultCallback<? super LocationSettingsResult> callback) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (!client.isConnected()) {
                        return;
                    }
                    int code = isAnyProviderEnabled(client.getContext())
                            ? LocationSettingsStatusCodes.SUCCESS
                            : LocationSettingsStatusCodes.RESOLUTION_REQUIRED;
                    callback.onResult(
                            new LocationSettingsResult(new Status(code), new LocationSettingsStates()));
                });
            }
        };
    }

    private static boolean isAnyProviderEnabled(Context context) {
        LocationManager manager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return isEnabled(manager, LocationManager.GPS_PROVIDER)
                || isEnabled(manager, LocationManager.NETWORK_PROVIDER);
    }

    private static boolean isEnabled(LocationManager manager, String provider) {
        try {
            return manager.isProviderEnabled(provider);
        } catch (RuntimeException e) {
            // An unknown provider or a refused query counts as disabled.
            return false;
        }
    }
}
