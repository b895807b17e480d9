// Stand-in for Play services' Status (play-services-base, not served for the support library): the outcome an API call reports; the code only receives it.
package com.google.android.gms.common.api;

public final class Status {
}
