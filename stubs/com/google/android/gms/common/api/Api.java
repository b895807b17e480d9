// Stand-in for Google Play services' Api (not served for the support library): names a service a GoogleApiClient is built with, and the type of options it takes.
package com.google.android.gms.common.api;

public final class Api<O> {
}
