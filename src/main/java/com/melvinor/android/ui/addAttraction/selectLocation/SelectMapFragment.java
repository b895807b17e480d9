/*
 * Lets the user choose an attraction's position on a Google map, either by panning or by picking a
 * place from the autocomplete box, and saves it through SelectLocationPresenter. The camera target
 * at the map's last idle moment becomes the chosen coordinates. The button sends them with
 * AddAttractionActivity.attractionId, and when the presenter reports the added attraction, the
 * host ViewPager moves on. onAttach must run first, because it injects the presenter and keeps the
 * host activity that onViewCreated uses to find the autocomplete fragment and the pager.
 */
package com.melvinor.android.ui.addAttraction.selectLocation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.melvinor.android.R;
import com.melvinor.android.pojo.AddAttraction;
import com.melvinor.android.ui.addAttraction.AddAttractionActivity;
import com.melvinor.android.utils.bases.BaseFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class SelectMapFragment extends BaseFragment
        implements GoogleMap.OnMapLongClickListener, OnMapReadyCallback, SelectLocationContract.View {
    @BindView(R.id.btnLocation)
    Button btnLocation;
    @Inject
    SelectLocationPresenter presenter;
    PlaceAutocompleteFragment placeAutocompleteFragment;
    AppCompatActivity activity;
    ViewPager viewPager;
    private GoogleMap map;
    SupportMapFragment mapFragment;

    /**
     * Both start at 0.0 and change only when the camera goes idle; their current values are what
     * the button sends.
     */
    double latitude;
    double longitude;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;

        }
    }

    @Override
    public android.view.View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Keep the chosen coordinates in sync with the camera target
        map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {

            @Override
            public void onCameraIdle() {
                latitude = map.getCameraPosition().target.latitude;
                longitude = map.getCameraPosition().target.longitude;
            }
        });

    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        presenter.setView(this);
        // The autocomplete fragment is found in the activity's framework fragment manager, while
        // the map is a child of this fragment and is found through getChildFragmentManager.
        placeAutocompleteFragment = (PlaceAutocompleteFragment)
                activity.getFragmentManager().findFragmentById(R.id.place_autocomplete);
        mapFragment = (SupportMapFragment)
                getChildFragmentManager().findFragmentById(R.id.mapsView);
        viewPager = activity.findViewById(R.id.viewPager);

        // Narrows suggestions by the given type filter value and the country code "IR"; the filter
        // takes effect only once setFilter is called below.
        AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
                .setTypeFilter(5)
                .setCountry("IR")
                .build();
        placeAutocompleteFragment.setHint("جستجو");

        // The map arrives later in onMapReady; until then map is null and the camera idle listener
        // is not installed.
        mapFragment.getMapAsync(this);

        btnLocation.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // attractionId is read from AddAttractionActivity's static field at click time, so
                // it must be set before the button is pressed.
                presenter.saveLocation(AddAttractionActivity.attractionId, latitude, longitude);

            }
        });

        placeAutocompleteFragment.setFilter(typeFilter);
        placeAutocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                // Passes map.moveCamera an update centred on the chosen place at zoom level 14.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(place.getLatLng(), 14.0f));
            }

            @Override
            public void onError(Status status) {
            }
        });
    }


    @Override
    public void showToast(String message) {

    }

    @Override
    public void onAttractionAdded(AddAttraction attraction) {
        // Moves the pager to the page at index 2, which is the third page, with a smooth scroll.
        viewPager.setCurrentItem(2, true);
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void onMapLongClick(LatLng latLng) {
    }
}
