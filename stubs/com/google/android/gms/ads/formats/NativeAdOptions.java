// Stand-in for Google Mobile Ads' NativeAdOptions (the ads SDK is not available here): options for
// native ads; there are none, since no ad is ever served.
package com.google.android.gms.ads.formats;

public class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static class Builder {

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
