// Stand-in for Places' PlaceSelectionListener (play-services-places, not served for the support library): told of the place picked in a PlaceAutocompleteFragment, or of the error.
package com.google.android.gms.location.places.ui;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;

public interface PlaceSelectionListener {
    void onPlaceSelected(Place place);

    void onError(Status status);
}
