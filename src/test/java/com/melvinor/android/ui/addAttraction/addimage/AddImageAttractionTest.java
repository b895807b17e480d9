/*
 * Adds photos to an existing attraction through AddImageAttraction, opened from its detail screen.
 * A gallery pick goes through the shared helper. A camera shot is simulated: a camera activity is
 * registered, the camera choice is made in the picker dialog, a file is written to the path the
 * fragment chose, and RESULT_OK is returned. The upload is then checked on the backend and through
 * each row's done marker, and the second test shows that a stopped backend gives an error toast.
 */
package com.melvinor.android.ui.addAttraction.addimage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.melvinor.android.AttractionJobTest;
import com.melvinor.android.R;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.attractiondetail.AttractionDetailFragment;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class AddImageAttractionTest extends AttractionJobTest {

    /** Opens Golestan Palace's photo screen from its detail and picks one picture in the gallery. */
    private static AddImageAttraction openPhotosWithAPick(MainActivity main) throws Exception {
        AttractionDetailFragment detail = openAttraction(main, "کاخ گلستان");
        detail.getView().findViewById(R.id.btnAddImage).performClick();
        AddImageAttraction photos = shown(main, R.id.containerPlanner, AddImageAttraction.class);
        pickFromGallery(main, photos.imgAddImage, "tiles.jpg");
        return photos;
    }

    /** A gallery pick and a camera shot upload to the attraction one after the other. */
    @Test
    public void addPhotosFromGalleryAndCamera() throws Exception {
        String token = signIn("sara");
        MainActivity main = startMain(null);
        AddImageAttraction photos = openPhotosWithAPick(main);

        // Robolectric's package manager knows no camera app, so one is registered for
        // ACTION_IMAGE_CAPTURE to let the capture intent resolve.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The negative button of the source dialog is the camera choice; it starts the capture
        // activity for a result.
        pick(photos.imgAddImage, DialogAction.NEGATIVE);
        ShadowActivity.IntentForResult shot = shadowOf(main).getNextStartedActivityForResult();
        // The fragment set imagePath before starting the camera, and the image file is written
        // there as a camera would.
        jpeg(new File(photos.imagePath));
        // RESULT_OK comes with no data intent, so the fragment takes the photo from imagePath; the
        // list then holds the gallery pick and the shot.
        shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals(2, photos.rvImageUpload.getAdapter().getItemCount());
        // Rows are laid out asynchronously, so the done markers are read only after both child
        // views exist.
        waitFor(() -> photos.rvImageUpload.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            assertEquals(View.GONE, photos.rvImageUpload.getChildAt(i).findViewById(R.id.imgDone).getVisibility());
        }

        photos.btnUpload.performClick();
        waitFor(() -> dialogTitled("موفق"));
        // Three images after two uploads means the attraction had one before.
        assertEquals(3, call(token, "attractions/2").getAsJsonObject("data").getAsJsonArray("images").size());
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, photos.rvImageUpload.getChildAt(i).findViewById(R.id.imgDone).getVisibility());
        }
    }

    /** An upload that fails says so. */
    @Test
    public void failedUploadSaysSo() throws Exception {
        signIn("sara");
        MainActivity main = startMain(null);
        AddImageAttraction photos = openPhotosWithAPick(main);
        // With the backend stopped, the upload request fails.
        backend.stop();

        photos.btnUpload.performClick();
        waitFor(() -> "خطایی رخ داده است".equals(ShadowToast.getTextOfLatestToast()));
    }
}
