/*
 * Tests the map tab. Markers are read from the map fragment's view, whose children are cast to
 * TextViews holding marker titles, so markers lists titles and tapMarker clicks by title. The
 * first test checks that a location permission grant reaches the map, then opens a marker's bottom
 * sheet and follows its route and detail buttons. The second delivers a place straight to the
 * screen's autocomplete listener and expects the markers to follow the new camera center.
 */
package com.melvinor.android.ui.mapPage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.BottomSheetBehavior;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.model.LatLng;
import com.melvinor.android.AppTest;
import com.melvinor.android.R;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.attractiondetail.AttractionDetailFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

public class MapJobTest extends AppTest {

    /** The marker titles the map shows. */
    private static List<String> markers(MapPageFragment map) {
        // Every child is cast to TextView, so the map view must hold only marker title views.
        ViewGroup view = (ViewGroup) map.mapFragment.getView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) titles.add(((TextView) view.getChildAt(i)).getText().toString());
        return titles;
    }

    private static void tapMarker(MapPageFragment map, String title) throws Exception {
        ViewGroup view = (ViewGroup) map.mapFragment.getView();
        for (int i = 0; i < view.getChildCount(); i++) {
            // Every child with the matching title is clicked, not just the first.
            if (((TextView) view.getChildAt(i)).getText().toString().equals(title)) view.getChildAt(i).performClick();
        }
        waitFor(() -> true);
    }

    /** The map tab shows the attractions near the camera; a marker's sheet opens the route and the attraction. */
    @Test
    public void nearbyMarkerOpensRouteAndDetail() throws Exception {
        MainActivity main = startMain(null);
        selectTab(main, R.id.action_map);
        MapPageFragment map = shown(main, R.id.containerMap, MapPageFragment.class);
        // Seven markers are expected around the starting camera before anything else is checked.
        waitFor(() -> markers(map).size() == 7);
        // a first-time user is asked for location, and the grant reaches the map
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // googleMap and its myLocationEnabled flag are read by reflection through their field
        // names, so renaming either breaks this check.
        assertEquals(true, ReflectionHelpers.getField(ReflectionHelpers.getField(map, "googleMap"), "myLocationEnabled"));

        assertEquals(true, markers(map).contains("برج میلاد"));
        tapMarker(map, "برج میلاد");
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, map.bottomSheetBehavior.getState());
        assertEquals("برج میلاد", map.tvTitle.getText().toString());
        // The time text is the offer-time string, the minutes value and the minutes string joined
        // with no spaces, here 120 minutes.
        assertEquals(main.getString(R.string.offer_time) + "120" + main.getString(R.string.minutse), map.tvTime.getText().toString());
        map.btnRoute.performClick();
        Intent route = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=35.7448,51.3753&travelmode=driving", route.getDataString());
        map.btnDetail.performClick();
        AttractionDetailFragment detail = shown(main, R.id.containerMap, AttractionDetailFragment.class);
        // The detail fragment receives the attraction id under the argument key "itemid"; the
        // tapped marker is attraction 1.
        assertEquals(1, detail.getArguments().getInt("itemid"));
    }

    /** A place picked in the search moves the camera there, and the markers follow it. */
    @Test
    public void pickedPlaceMovesCameraAndMarkers() throws Exception {
        MainActivity main = startMain(null);
        selectTab(main, R.id.action_map);
        MapPageFragment map = shown(main, R.id.containerMap, MapPageFragment.class);
        waitFor(() -> markers(map).size() == 7);

        // the Places service's answer, delivered to the listener the screen set: Isfahan
        PlaceSelectionListener search = ReflectionHelpers.getField(map.placeAutocompleteFragment, "listener");
        LatLng isfahan = new LatLng(32.6539, 51.6660);
        // The lambda gives a Place whose coordinates are Isfahan's, which the screen should use as
        // the new camera center.
        search.onPlaceSelected((Place) () -> isfahan);
        // Three markers around the new center replace the seven near the start, showing the
        // markers were reloaded for the moved camera.
        waitFor(() -> markers(map).size() == 3);

        assertEquals(isfahan, map.cameraCenter);
        assertEquals(true, markers(map).contains("سی و سه پل"));
    }
}
