// Stand-in for Google Play services base (not served here): why a client could not connect.
package com.google.android.gms.common;

public final class ConnectionResult {
}
