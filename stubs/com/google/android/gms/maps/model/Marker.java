// Stand-in for Google Maps' Marker (play-services-maps, not served for the support library): a marker on the map, made by GoogleMap.addMarker from its options.
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;

    /**
     * For GoogleMap.addMarker only.
     */
    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getTitle() {
        return options.getTitle();
    }
}
