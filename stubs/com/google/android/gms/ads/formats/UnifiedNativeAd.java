// Stand-in for Google Mobile Ads' UnifiedNativeAd (the ads SDK is not available here): the type of
// a loaded native ad. This build never creates one.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {

    /** Releases the ad's resources. */
    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
