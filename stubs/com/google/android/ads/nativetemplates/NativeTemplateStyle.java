// Stand-in for the Google native ad templates' NativeTemplateStyle (not available here): a style
// for a TemplateView, with no settings.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {

    private NativeTemplateStyle() {
    }

    public static class Builder {

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
