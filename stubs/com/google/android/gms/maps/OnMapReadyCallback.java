// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps, not served for the support library): told by SupportMapFragment.getMapAsync when the map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
