// Stand-in for Google Play services' LocationSettingsRequest (Play services is not available
// here): what to check with LocationServices.SettingsApi. The stand-in check only looks at whether
// a location provider is enabled, so the requests and the always-show flag are accepted and not
// kept.
package com.google.android.gms.location;

public final class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }

    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean alwaysShow) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
