// Stand-in for Google Mobile Ads' LoadAdError (the ads SDK is not available here): the error of a
// failed ad request given to AdListener.onAdFailedToLoad; the app does not read it, so it carries
// nothing.
package com.google.android.gms.ads;

public class LoadAdError {

    LoadAdError() {
    }
}
