// Stand-in for Google Play services' Api (Play services is not available here): a token naming an
// API to add to a GoogleApiClient, such as LocationServices.API.
package com.google.android.gms.common.api;

public final class Api {
}
