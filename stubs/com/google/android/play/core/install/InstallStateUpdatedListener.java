// Stand-in for Play Core's InstallStateUpdatedListener (the Play Core library is not available
// here): told about the progress of a flexible update install.
package com.google.android.play.core.install;

import androidx.annotation.NonNull;

public interface InstallStateUpdatedListener {
    void onStateUpdate(@NonNull InstallState state);
}
