// Stand-in for Google Mobile Ads' AdView banner (the ads SDK is not available here): a plain,
// empty View usable from XML layouts. It never shows an ad and measures to 0x0 when wrap_content.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad is ever served, so the banner stays empty. */
    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Empty content: take no room unless the layout gives an exact size.
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }
}
