/*
 * Edits an existing attraction through AddFieldAttraction, reached from its detail screen's edit
 * button. The form is loaded from the backend, changed and saved, and then the backend's copy is
 * read back with the user's token. The second test stops the backend before saving and checks that
 * an error toast appears and the form stays shown.
 */
package com.melvinor.android.ui.addAttraction.addField;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.JsonObject;
import com.melvinor.android.AttractionJobTest;
import com.melvinor.android.R;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.attractiondetail.AttractionDetailFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddFieldAttractionTest extends AttractionJobTest {

    /** Opens Golestan Palace's edit form from its detail, once the form is filled. */
    private static AddFieldAttraction openEditForm(MainActivity main) throws Exception {
        AttractionDetailFragment detail = openAttraction(main, "کاخ گلستان");
        detail.getView().findViewById(R.id.btnEditAttraction).performClick();
        AddFieldAttraction form = shown(main, R.id.containerPlanner, AddFieldAttraction.class);
        // The name and the city spinner fill asynchronously; reading them earlier would give empty
        // values.
        waitFor(() -> form.edtPlaceName.getText().length() > 0 && form.edtCity.getSelectedItem() != null);
        return form;
    }

    /** The edit form is filled from the backend, and saving it updates the attraction there. */
    @Test
    public void editAttraction() throws Exception {
        String token = signIn("sara");
        MainActivity main = startMain(null);
        AddFieldAttraction form = openEditForm(main);
        assertEquals("کاخ گلستان", form.edtPlaceName.getText().toString());
        assertEquals("Panzdah-e Khordad St, Tehran", form.edtAddress.getText().toString());
        assertEquals("120", form.edtOffer.getText().toString());
        // The country and city spinners hold display names, so the loaded values are compared as
        // strings.
        assertEquals("ایران", form.edtCountry.getSelectedItem());
        assertEquals("تهران", form.edtCity.getSelectedItem());

        form.edtPlaceName.setText("کاخ موزه گلستان");
        form.edtOffer.setText("150");
        // The city is chosen by its listed name; the save is expected to store it with id 5.
        for (int i = 0; i < form.edtCity.getCount(); i++) {
            if ("کاشان".equals(form.edtCity.getItemAtPosition(i))) form.edtCity.setSelection(i);
        }
        form.btnNext.performClick();
        // Success shows a toast, after which the detail screen returns showing the new name.
        waitFor(() -> "جاذبه بروزرسانی گردید".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> shown(main, R.id.containerPlanner) instanceof AttractionDetailFragment
                && findText(shown(main, R.id.containerPlanner).getView(), "کاخ موزه گلستان") != null);
        JsonObject saved = call(token, "attractions/2").getAsJsonObject("data");
        assertEquals("کاخ موزه گلستان", saved.get("name").getAsString());
        assertEquals("150", saved.get("offered_time").getAsString());
        assertEquals(5, saved.getAsJsonObject("city").get("id").getAsInt());
        // Latitude and the two place types were not touched, so they keep their values from before
        // the edit.
        assertEquals("35.68", saved.get("latitude").getAsString());
        assertEquals(2, saved.getAsJsonArray("place_types").size());
    }

    /** An edit that cannot be saved says so, and the form stays. */
    @Test
    public void failedEditSaysSo() throws Exception {
        signIn("sara");
        MainActivity main = startMain(null);
        AddFieldAttraction form = openEditForm(main);
        // With the backend stopped, the save request cannot reach it.
        backend.stop();

        form.btnNext.performClick();
        waitFor(() -> "خطایی رخ داده است".equals(ShadowToast.getTextOfLatestToast()));
        // The same form instance is still shown, so a failed save does not navigate away.
        assertSame(form, shown(main, R.id.containerPlanner));
    }
}
