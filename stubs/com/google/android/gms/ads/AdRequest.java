// Stand-in for Google Mobile Ads' AdRequest (the ads SDK is not available here): a request object
// that carries nothing, because no ad is ever served.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /** Accepted and ignored: with no ads served there is no test device to mark. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
