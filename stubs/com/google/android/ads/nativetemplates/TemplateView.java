// Stand-in for the Google native ad templates' TemplateView (not available here): a plain, empty
// FrameLayout usable from XML layouts. No native ad is ever served, so it draws nothing of its own.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Accepted; the empty template has nothing to style. */
    public void setStyles(NativeTemplateStyle styles) {
    }

    /** Accepted; the ad is not drawn. */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
