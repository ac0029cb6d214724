// Stand-in for Google Play services' Status (Play services is not available here): a status code,
// and for RESOLUTION_REQUIRED a way to let the user fix it, here by opening the system location
// settings screen.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.provider.Settings;

import com.google.android.gms.location.LocationSettingsStatusCodes;

public final class Status {

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * For RESOLUTION_REQUIRED, opens the system location settings with
     * activity.startActivityForResult(intent, requestCode). Any other status has nothing to
     * resolve, so nothing happens.
     */
    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (statusCode != LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            return;
        }
        activity.startActivityForResult(
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }
}
