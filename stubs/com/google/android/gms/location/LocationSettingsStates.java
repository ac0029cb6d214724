// Stand-in for Google Play services' LocationSettingsStates (Play services is not available here):
// part of a LocationSettingsResult; the app only passes it around, so it carries nothing.
package com.google.android.gms.location;

public final class LocationSettingsStates {

    LocationSettingsStates() {
    }
}
