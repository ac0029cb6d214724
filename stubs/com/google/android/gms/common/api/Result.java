// Stand-in for Google Play services' Result (Play services is not available here): the outcome of
// a call, delivered through a PendingResult.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
