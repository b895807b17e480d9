/*
 * Walks the three-page add-attraction wizard in AddAttractionActivity: a fields form, a map where
 * the location is confirmed, and a photo page, each reached through the ViewPager after the
 * previous page's button. The activity is built by Robolectric from the intent MainActivity
 * starts. Pages are looked up by the tags FragmentPagerAdapter gives them, and the result is
 * checked by calling the backend directly with the user's token. The second test covers the login
 * gate and the form's field checks, in their order.
 */
package com.melvinor.android.ui.addAttraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.melvinor.android.AttractionJobTest;
import com.melvinor.android.R;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.login.DialogLogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddAttractionActivityTest extends AttractionJobTest {

    /** Fields, then the place on the map, then a photo; the backend holds the new attraction. */
    @Test
    public void addAttractionWithLocationAndPhoto() throws Exception {
        // The token returned by signIn is kept for the direct backend read at the end.
        String token = signIn("sara");
        MainActivity main = startMain(null);
        main.findViewById(R.id.imgAddAttraction).performClick();
        // The click only records the start intent; Robolectric builds and sets up the activity
        // from it.
        AddAttractionActivity add = Robolectric.buildActivity(AddAttractionActivity.class, started(main, AddAttractionActivity.class)).setup().get();
        ViewPager pager = add.findViewById(R.id.viewPager);

        Fragment form = page(add, 0);
        Spinner city = form.getView().findViewById(R.id.edtCity);
        // The city spinner fills asynchronously, so the test waits for all four entries before
        // selecting.
        waitFor(() -> city.getAdapter() != null && city.getAdapter().getCount() == 4);
        // Selects the city by its displayed name; the end of the test expects it saved with id 5.
        for (int i = 0; i < city.getAdapter().getCount(); i++) if ("کاشان".equals(city.getAdapter().getItem(i))) city.setSelection(i);
        text(form, R.id.edtPlaceName, "خانه بروجردی ها");
        text(form, R.id.edtAddress, "Alavi St, Kashan");
        text(form, R.id.edtOffer, "90");
        text(form, R.id.edtDescription, "A merchant's house with a painted hall.");
        // Picks the place type through the category dialog; the test expects it saved as place
        // type 2.
        chooseType(form, "تاریخی");
        form.getView().findViewById(R.id.btnNext).performClick();
        waitFor(() -> pager.getCurrentItem() == 1);

        Fragment map = page(add, 1);
        ((SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.mapsView))
                .getMapAsync(m -> m.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(33.976, 51.440), 16)));
        // By this point the camera move requested above has run, and the location button takes
        // that point; the coordinates checked at the end are this point's.
        waitFor(() -> true);
        map.getView().findViewById(R.id.btnLocation).performClick();
        waitFor(() -> pager.getCurrentItem() == 2);

        Fragment photos = page(add, 2);
        // Picks one gallery image for the photo page; the upload then runs and the success dialog
        // is awaited.
        pickFromGallery(add, photos.getView().findViewById(R.id.imgAddImage), "hall.jpg");
        photos.getView().findViewById(R.id.btnUpload).performClick();
        waitFor(() -> dialogTitled("موفق"));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Clicking the success dialog's positive button, above, finishes the wizard.
        assertTrue(add.isFinishing());

        // The activity's static attractionId holds the id of the attraction this run created.
        JsonObject saved = call(token, "attractions/" + AddAttractionActivity.attractionId).getAsJsonObject("data");
        assertEquals("خانه بروجردی ها", saved.get("name").getAsString());
        assertEquals(5, saved.getAsJsonObject("city").get("id").getAsInt());
        assertEquals("90", saved.get("offered_time").getAsString());
        assertEquals(2, saved.getAsJsonArray("place_types").get(0).getAsJsonObject().get("place_type_id").getAsInt());
        assertEquals("33.976", saved.get("latitude").getAsString());
        // 51.440 is saved as the text 51.44, so the check compares against that form, while
        // latitude keeps all three decimals.
        assertEquals("51.44", saved.get("longitude").getAsString());
        assertEquals(1, saved.getAsJsonArray("images").size());
    }

    /** A guest is asked to log in first; the fields step then refuses an incomplete attraction. */
    @Test
    public void addingNeedsLoginAndCompleteFields() throws Exception {
        MainActivity main = startMain(null);
        main.findViewById(R.id.imgAddAttraction).performClick();
        // A guest's click shows the login dialog, found under the empty tag in the planner
        // fragment's manager, and starts no activity.
        waitFor(() -> shown(main, R.id.containerPlanner).getFragmentManager().findFragmentByTag("") instanceof DialogLogin);
        assertNull(started(main, AddAttractionActivity.class));

        // After signing in, the same click starts the activity.
        signIn("sara");
        main.findViewById(R.id.imgAddAttraction).performClick();
        AddAttractionActivity add = Robolectric.buildActivity(AddAttractionActivity.class, started(main, AddAttractionActivity.class)).setup().get();
        Fragment form = page(add, 0);
        View next = form.getView().findViewById(R.id.btnNext);
        // Each click with the form still incomplete shows one toast and stays on page 0. Fields
        // are filled one per step, so the order shows the checks: address before category,
        // category before name, and an offered time of 20 is still refused once the name is set.
        next.performClick();
        assertEquals("وارد کردن آدرس اجباری می باشد", ShadowToast.getTextOfLatestToast());
        text(form, R.id.edtAddress, "Alavi St, Kashan");
        next.performClick();
        assertEquals("وارد کردن حداقل یک مورد دسته بندی اجباری می باشد", ShadowToast.getTextOfLatestToast());
        chooseType(form, "تاریخی");
        next.performClick();
        assertEquals("وارد کردن نام مکان اجباری می باشد", ShadowToast.getTextOfLatestToast());
        text(form, R.id.edtPlaceName, "خانه بروجردی ها");
        text(form, R.id.edtOffer, "20");
        next.performClick();
        assertEquals("حداقل زمان بازدید ۳۰ دقیقه می باشد", ShadowToast.getTextOfLatestToast());
        // Once pending work has run, the pager is still on the first page.
        waitFor(() -> true);
        assertEquals(0, ((ViewPager) add.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /**
     * Opens the category dialog and checks the given type in it.
     */
    private static void chooseType(Fragment form, String type) {
        form.getView().findViewById(R.id.edtCategory).performClick();
        checkInDialog(type);
    }

    /**
     * FragmentPagerAdapter tags its pages as android:switcher:<pager id>:<position>, so a page is
     * found without going through the adapter.
     */
    private static Fragment page(AddAttractionActivity add, int position) {
        return add.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    private static void text(Fragment form, int id, String value) {
        ((EditText) form.getView().findViewById(id)).setText(value);
    }
}
