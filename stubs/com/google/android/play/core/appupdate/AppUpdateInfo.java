// Stand-in for Play Core's AppUpdateInfo (the Play Core library is not available here): what the
// store says about an update for this app.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {

    private final int updateAvailability;
    private final int installStatus;

    AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    /** One of the UpdateAvailability constants. */
    public int updateAvailability() {
        return updateAvailability;
    }

    /** One of the InstallStatus constants. */
    public int installStatus() {
        return installStatus;
    }

    /** No update type is ever allowed: the store never offers an update here. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
