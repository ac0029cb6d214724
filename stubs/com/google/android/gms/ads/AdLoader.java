// Stand-in for Google Mobile Ads' AdLoader for native ads (the ads SDK is not available here): no
// ad is ever served, so every load is reported to the AdListener as a failure, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Posts one onAdFailedToLoad to the AdListener (if any) on the main thread. The native ad
     * listener is never called, whatever the number of ads asked for.
     */
    public void loadAds(AdRequest request, int maxNumberOfAds) {
        if (adListener == null) {
            return;
        }
        new Handler(Looper.getMainLooper())
                .post(() -> adListener.onAdFailedToLoad(new LoadAdError()));
    }

    public static class Builder {

        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        /** Kept only for the call chain: no native ad is ever delivered to it. */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
