// Stand-in for Google Maps' UiSettings (play-services-maps, not served for the support library): keeps the map's control settings; the plain map view draws no controls.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
