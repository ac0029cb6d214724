// Stand-in for Google Mobile Ads' MobileAds (the ads SDK is not available here): no ad is ever
// served, so there is nothing to initialise.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    /** Does nothing: this stand-in never serves ads. */
    public static void initialize(Context context) {
    }
}
