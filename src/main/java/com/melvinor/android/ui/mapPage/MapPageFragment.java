/*
 * Shows a map of nearby attractions, with a bottom sheet describing the tapped one. Data flows in
 * a loop: whenever the camera stops, the map is cleared and MapPagePresenter is asked for
 * attractions around the camera centre. The presenter answers through showAttractions, which
 * places one marker per attraction and stores the list that onMarkerClick later searches by marker
 * title. The tapped attraction's id and coordinates are kept in fields for the detail and route
 * buttons. onViewCreated requests the map only after attaching the presenter, and the map
 * listeners rely on the bottom-sheet behaviour that onViewCreated creates.
 */
package com.melvinor.android.ui.mapPage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.melvinor.android.R;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.pojo.NearBy;
import com.melvinor.android.ui.attractiondetail.AttractionDetailFragment;
import com.melvinor.android.utils.Utility;
import com.melvinor.android.utils.bases.BaseFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import dagger.android.support.AndroidSupportInjection;

public class MapPageFragment extends BaseFragment implements OnMapReadyCallback, com.google.android.gms.maps.GoogleMap.OnMarkerClickListener, MapContract.MapContractView {

    /**
     * Request code sent with the permission request and matched again in
     * onRequestPermissionsResult.
     */
    private final int locationRequestCode = 123;
    @BindView(R.id.imgMyLocation)
    ImageView imgMyLocation;
    @BindView(R.id.tvDetailAttraction)
    TextView tvDetailAttraction;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.btnDetail)
    Button btnDetail;
    @BindView(R.id.btnRoute)
    Button btnRoute;
    @BindView(R.id.imgAttraction)
    ImageView imgAttraction;
    /**
     * Child map fragment found in onCreateView; its lifecycle methods are forwarded by hand from
     * this fragment's own callbacks.
     */
    SupportMapFragment mapFragment;
    ViewPager viewPager;
    MapPagePresenter presenter;
    PreferenceStore localeManager;
    Picasso picasso;
    /**
     * Last batch from showAttractions; onMarkerClick looks entries up here by name, and onMapReady
     * treats null as the first map setup.
     */
    List<NearBy.DataBean> attractions;
    android.support.v7.app.AppCompatActivity activity;
    View rootView;
    /**
     * These are set by onMarkerClick and read by the detail and route buttons, so they always
     * describe the most recently tapped matching marker.
     */
    int attractionId;
    String destinationLatitude, destinationLongitude;
    LatLng cameraCenter;
    LinearLayout bottomSheetLayout;
    BottomSheetBehavior bottomSheetBehavior;
    PlaceAutocompleteFragment placeAutocompleteFragment;
    /**
     * Last known user position, taken from the first location fix or from the my-location button.
     */
    LatLng userLocation;
    private com.google.android.gms.maps.GoogleMap googleMap;

    public static MapPageFragment newInstance() {
        return new MapPageFragment();
    }

    /**
     * Renders a drawable resource into an ARGB_8888 bitmap at its intrinsic size, because the
     * marker icon factory takes a bitmap; for example, a 48×48 drawable yields a 48×48 bitmap.
     */
    private com.google.android.gms.maps.model.BitmapDescriptor createMarkerIcon(Context v, int img) {
        Drawable toDraw = android.support.v4.content.ContextCompat.getDrawable(v, img);

        toDraw.setBounds(0, 0, toDraw.getIntrinsicWidth(),
                toDraw.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(toDraw.getIntrinsicWidth(),
                toDraw.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        toDraw.draw(canvas);
        return com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    private void moveToCurrentLocation(View v) {
        // An empty or missing list of allowed location providers means location is off, so the
        // user is sent to the location settings screen instead of the camera moving.
        String locationProviders = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        if (locationProviders == null || locationProviders.equals("")) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            return;
        } else if (googleMap != null) {
            // getMyLocation is null until the my-location layer has a fix, and in that case the
            // tap does nothing.
            if (googleMap.getMyLocation() != null) {
                Location location = googleMap.getMyLocation();
                userLocation = new LatLng(location.getLatitude(), location.getLongitude());
                googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(userLocation, 12f));
            }
        }
    }

    private void requestLocationPermission() {
        int permissionLocation = android.support.v4.app.ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionLocation2 = android.support.v4.app.ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION);

        // Permission is requested only when neither fine nor coarse location is granted; either
        // one alone is enough to turn on the my-location layer and its button.
        if (permissionLocation != PackageManager.PERMISSION_GRANTED &&
                permissionLocation2 != PackageManager.PERMISSION_GRANTED ) {
            requestPermissions(
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, locationRequestCode);
        } else {
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        }
    }

    private void openDirections(View v) {
        // The destination is the latitude and longitude strings of the last tapped marker joined
        // with a comma, and the travel mode is fixed to driving; the view intent lets the system
        // choose an app that handles the URL.
        String directions = "https://www.google.com/maps/dir/?api=1&destination=" + destinationLatitude + "," + destinationLongitude + "&travelmode=driving";


        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(directions));
        startActivity(intent);
    }

    private void openAttractionDetail(View v) {
        Bundle bundle = new Bundle();
        // The detail screen receives the attraction id under the key itemid.
        bundle.putInt("itemid", attractionId);
        // The navigation container is switched to the map's container before the detail opens,
        // whereas onCreateView sets it to containerPlanner.
        getNavigationManager().setContainer(R.id.containerMap);
        getNavigationManager().openFragment(AttractionDetailFragment.newInstance(bundle), true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs on attach, so presenter, localeManager and picasso are set before
        // onCreateView and onViewCreated use them.
        AndroidSupportInjection.inject(this);
        if (context instanceof Activity) {
            // Any Activity host is cast to android.support.v7.app.AppCompatActivity; a host of
            // another type throws ClassCastException.
            activity = (android.support.v7.app.AppCompatActivity) context;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in rootView, so when the fragment's view is created again,
        // the same hierarchy and map fragment are returned without re-inflating.
        if (rootView == null) {
            if (mapFragment != null) {
                getFragmentManager().beginTransaction().remove(mapFragment).commit();
            }
            try {

                rootView = inflater.inflate(R.layout.fragment_map_page, container, false);
            } catch (Exception ex) {
                // An inflation failure is only logged and reported, which leaves rootView null so
                // the next onCreateView call tries again.
                Log.w("Error", ex.getMessage());
                com.crashlytics.android.Crashlytics.log("Error Load map : " + ex.getMessage());
            }

            // The map lives in the child fragment manager, so it is looked up there rather than
            // through getFragmentManager.
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapsView);
            getNavigationManager().setContainer(R.id.containerPlanner);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The child map fragment's lifecycle calls are forwarded by hand here and in onStart,
        // onResume, onPause and onDestroyView.
        if (mapFragment != null) {
            mapFragment.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the presenter's subscriptions stops pending nearby-attraction responses from
        // reaching views that are being torn down.
        presenter.unsubscribe();
        if (mapFragment != null) {
            mapFragment.onDestroyView();
        }
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        this.googleMap = googleMap;


        // Permission handling comes first, so the my-location layer is enabled at once when
        // permission is already granted.
        requestLocationPermission();
        // With no attractions loaded yet, the camera starts at a fixed point at zoom 12 and the
        // marker click listener is registered.
        if (attractions == null) {
            LatLng location = new LatLng(35.770326, 51.283268);
            this.googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(location, 12f));
            this.googleMap.setOnMarkerClickListener(this);
        }

        this.googleMap.setOnCameraIdleListener(new com.google.android.gms.maps.GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // Each time the camera goes idle, all markers are dropped and the sheet's peek
                // height is set to zero, then attractions are reloaded around the new centre;
                // showAttractions rebuilds the markers when the reply arrives.
                googleMap.clear();
                bottomSheetBehavior.setPeekHeight(0);
                cameraCenter = googleMap.getCameraPosition().target;
                presenter.loadAttractions(cameraCenter.latitude, cameraCenter.longitude);

            }

        });
        this.googleMap.setOnMapClickListener(new com.google.android.gms.maps.GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        this.googleMap.setOnMyLocationChangeListener(new com.google.android.gms.maps.GoogleMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Only the first location fix triggers a load and a recentre; once userLocation is
                // set, later fixes are ignored.
                if (userLocation == null) {
                    presenter.loadAttractions(location.getLatitude(), location.getLongitude());
                    userLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(userLocation, 12f));
                }

            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapFragment != null) {
            mapFragment.onPause();
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == locationRequestCode) {
            // Only the first result, the fine-location entry given the request order, decides
            // whether the my-location layer is enabled; otherwise a short toast is shown.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (googleMap != null)
                    googleMap.setMyLocationEnabled(true);
            } else {
                Toast.makeText(getContext(), "دسترسی مورد نیاز برای دریافت موقعیت مکانی", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored language is reapplied on every resume, so the fragment's resources follow the
        // saved locale.
        Utility.forceLocale(getActivity(), localeManager.getLanguage());
        if (bottomSheetBehavior != null) {
            // Returning to the page always starts with the bottom sheet collapsed.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        mapFragment.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapFragment != null) {
            mapFragment.onStart();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen first, because the button and image fields used below are null until
        // ButterKnife fills them.
        ButterKnife.bind(this, view);
        // The presenter gets this view before the map is requested, so responses triggered by map
        // callbacks find a view attached.
        presenter.attachView(this);
        //*-*-*-*-*-*-*-*-*- Search Autocomplete *-*-*-*-*-*-*-*-*//
        placeAutocompleteFragment = (PlaceAutocompleteFragment) activity.getFragmentManager().
                findFragmentById(R.id.place_autocomplete_fragment);
        placeAutocompleteFragment.setOnPlaceSelectedListener(new com.google.android.gms.location.places.ui.PlaceSelectionListener() {

            @Override
            public void onPlaceSelected(com.google.android.gms.location.places.Place place) {

            }

            @Override
            public void onError(Status status) {

            }
        });
        placeAutocompleteFragment.setHint(getString(R.string.search));
        //*-*-*-*-*-*-*-*-*- End Search Autocomplete *-*-*-*-*-*-*-*-*//
        viewPager = (ViewPager) activity.findViewById(R.id.viewPager);
        // bottomSheetLayout comes from this fragment's view, while viewPager above is looked up in
        // the activity.
        bottomSheetLayout = (LinearLayout) view.findViewById(R.id.bottom_sheet);
        mapFragment.getMapAsync(this);

        //*-*-*-*-*- Search Autocomplete Filter *-*-*-*-*//
        AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
                .setTypeFilter(5)
                .setCountry("IR")
                .build();

        //*-*-*-*-*-*-*-*-*- End Search Autocomplete Filter *-*-*-*-*-*-*-*-*//

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override

            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });


        // Each button hands off to a helper that reads the fields last set by onMarkerClick.
        btnDetail.setOnClickListener(v -> {
            openAttractionDetail(v);
        });

        btnRoute.setOnClickListener(v -> {
            openDirections(v);
        });

        imgMyLocation.setOnClickListener(v -> {
            moveToCurrentLocation(v);
        });

        placeAutocompleteFragment.setFilter(typeFilter);
        // Choosing a place only moves the camera to it at zoom 14; the camera idle that follows
        // then reloads attractions there.
        placeAutocompleteFragment.setOnPlaceSelectedListener(new com.google.android.gms.location.places.ui.PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(com.google.android.gms.location.places.Place place) {
                googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(place.getLatLng(), 14f));
            }

            @Override
            public void onError(Status status) {

            }
        });
    }


    @Override
    public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
        // The sheet opens for any marker, but its contents change only when a stored attraction's
        // name equals the marker's title.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        if (attractions != null) {
            for (NearBy.DataBean data : attractions) {
                // Matching is by name and the loop does not stop at a hit, so if two attractions
                // share a name, the later one fills the sheet.
                if (data.getName().equals(marker.getTitle())) {
                    attractionId = Integer.valueOf(data.getId());
                    tvTitle.setText(data.getName());
                    tvDetailAttraction.setText(Utility.truncate(data.getFormatted_description(), 150));
                    destinationLatitude = data.getLatitude();
                    destinationLongitude = data.getLongitude();
                    tvTime.setText(getString(R.string.offer_time) + data.getOffered_time() + getString(R.string.minutse));
                    // If there are no images, imgAttraction keeps the previous attraction's
                    // picture, since nothing resets it.
                    if (data.getImages().size() > 0) {
                        // The first image's relative URL is appended to a fixed base path, and a
                        // placeholder is shown while it loads.
                        picasso.load("https://travel-images.example/fa-IR/image/"
                                + data.getImages().get(0).getImage_url())
                                .placeholder(R.drawable.no_image)
                                .into(imgAttraction);
                    }
                }
            }
        }
        // Returning false keeps the map's default marker behaviour of centring on the marker and
        // showing its info window.
        return false;
    }

    @Override
    public void showAttractions(NearBy nearBy) {
        // The list is replaced rather than appended to, so marker lookups only see the latest
        // response; old markers are removed separately by the clear on camera idle.
        attractions = new ArrayList<>();
        for (NearBy.DataBean data : nearBy.getData()) {
            // Coordinates arrive as strings and are parsed with Double.valueOf, so a non-numeric
            // value throws NumberFormatException.
            LatLng location = new LatLng(Double.valueOf(data.getLatitude()), Double.valueOf(data.getLongitude()));
            // Each marker's title is the attraction name, which onMarkerClick uses as its lookup
            // key.
            googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                    .position(location).title(data.getName())
                    .icon(createMarkerIcon(getActivity(), R.drawable.ic_tourism_attractions)));
            attractions.add(data);
        }
    }

    @Override
    public void showToast(String message) {

    }
}
