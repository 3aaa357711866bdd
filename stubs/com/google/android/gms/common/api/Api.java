// Stand-in for Google Play services base (not served here): names a service a GoogleApiClient connects to.
package com.google.android.gms.common.api;

public final class Api {
}
