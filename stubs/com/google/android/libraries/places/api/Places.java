// Stand-in for the Google Places SDK's Places entry point (not available here): initialising it
// does nothing, as this build makes no Places requests.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    private Places() {
    }

    /** Does nothing; the key is not kept. */
    public static void initialize(Context context, String apiKey) {
    }
}
