// Stand-in for Places' Place (play-services-places, not served for the support library): a place picked in the autocomplete, with its coordinates.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();
}
