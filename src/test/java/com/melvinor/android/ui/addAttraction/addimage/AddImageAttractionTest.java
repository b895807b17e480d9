package com.melvinor.android.ui.addAttraction.addimage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvinor.android.AttractionJobTest;
import com.melvinor.android.R;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.attractiondetail.AttractionDetailFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class AddImageAttractionTest extends AttractionJobTest {

    /** J15: a gallery pick and a camera shot upload to the attraction one after the other. */
    @Test
    public void addPhotosFromGalleryAndCamera() throws Exception {
        String token = logIn("sara");
        MainActivity main = startMain();
        AttractionDetailFragment detail = openAttraction(main, "کاخ گلستان");
        detail.getView().findViewById(R.id.btnAddImage).performClick();
        waitFor(() -> shown(main, R.id.containerPlanner) instanceof AddImageAttraction);
        AddImageAttraction photos = shown(main, R.id.containerPlanner);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        pick(main, photos, DialogAction.POSITIVE);
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(jpeg(new File(main.getFilesDir(), "tiles.jpg")))));

        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        pick(main, photos, DialogAction.NEGATIVE);
        ShadowActivity.IntentForResult shot = shadowOf(main).getNextStartedActivityForResult();
        jpeg(new File(photos.imagePath));
        shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertEquals(2, photos.rvImageUpload.getAdapter().getItemCount());

        photos.btnUpload.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && "موفق".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
        assertEquals(3, call("GET", "attractions/2", null, token).getAsJsonObject("data").getAsJsonArray("images").size());
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, photos.rvImageUpload.getChildAt(i).findViewById(R.id.imgDone).getVisibility());
        }
    }

    /** Taps the add-image tile and the gallery (positive) or camera (negative) button. */
    private static void pick(MainActivity main, AddImageAttraction photos, DialogAction source) throws Exception {
        photos.imgAddImage.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(source).performClick();
    }

    private static File jpeg(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
