// Stand-in for Google Mobile Ads' AdListener (the ads SDK is not available here): the callback an
// AdLoader uses to report that no ad could be loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called on the main thread when an ad request fails. Does nothing by default. */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
