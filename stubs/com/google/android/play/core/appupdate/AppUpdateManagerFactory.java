// Stand-in for Play Core's AppUpdateManagerFactory (the Play Core library is not available here).
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    /** Returns a new manager on each call. */
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
