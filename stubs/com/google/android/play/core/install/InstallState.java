// Stand-in for Play Core's InstallState (the Play Core library is not available here): the state
// of an update install reported to InstallStateUpdatedListener. This build never installs one.
package com.google.android.play.core.install;

public abstract class InstallState {

    /** One of the InstallStatus constants. */
    public abstract int installStatus();
}
