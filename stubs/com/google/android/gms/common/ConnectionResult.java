// Stand-in for Google Play services' ConnectionResult (Play services is not available here): the
// reason a GoogleApiClient failed to connect. The stand-in client always connects, so none is made.
package com.google.android.gms.common;

public class ConnectionResult {
}
