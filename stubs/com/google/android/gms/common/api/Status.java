// Stand-in for Google Play services' Status (Play services is not available here): a status code,
// and for RESOLUTION_REQUIRED a way to let the user fix it, here by opening the system location
// settings screen.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.provider.Settings;

public final class Status {

    /** Same value as LocationSettingsStatusCodes.RESOLUTION_REQUIRED. */
    private static final int RESOLUTION_REQUIRED = 6;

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
        if (statusCode != RESOLUTION_REQUIRED) {
            return;
        }
        activity.startActivityForResult(
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }

    @Override
    public String toString() {
        return "Status(" + statusCode + ")";
    }
}
