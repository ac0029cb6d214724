// Stand-in for Google Play services' PendingResult (Play services is not available here): a result
// that is handed to a callback later.
package com.google.android.gms.common.api;

public abstract class PendingResult<R> {

    /** Posts the result to the callback on the main thread. */
    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
