package com.melvinor.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.attractiondetail.AttractionDetailFragment;
import com.melvinor.android.utils.customviews.LoadingLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the attraction jobs: open an attraction, pick images, answer dialogs. */
public abstract class AttractionJobTest extends AppTest {

    /** Taps the add-image tile, then the picker's gallery (positive) or camera (negative) button. */
    protected static void pick(View addTile, DialogAction source) throws Exception {
        addTile.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(source).performClick();
    }

    /** Picks a new JPEG from the gallery: the platform hands the screen the image's uri (request 100). */
    protected static void pickFromGallery(Activity host, View addTile, String name) throws Exception {
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        pick(addTile, DialogAction.POSITIVE);
        ShadowActivity.IntentForResult gallery = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(jpeg(new File(host.getFilesDir(), name)))));
    }

    /** Writes a small JPEG to the file. */
    protected static File jpeg(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Checks the item in the multi-choice dialog now showing and confirms it. */
    protected static void checkInDialog(String item) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.setSelectedIndices(new Integer[]{dialog.getItems().indexOf(item)});
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * Waits a second for a load-more past the last page, whose empty answer would switch the
     * comments to their "no comments" state, and checks that none came.
     */
    protected static void assertNoPagePastTheLast(LoadingLayout comments) throws Exception {
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> comments.getState() == 3 || System.currentTimeMillis() > until);
        assertEquals(2, comments.getState());
    }

    /** The dialog now showing, when it is a MaterialDialog with this title. */
    protected static boolean dialogTitled(String title) {
        return ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && title.equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
    }

    protected static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** Opens the attraction from the planner's all-attractions grid, as the user does. */
    protected static AttractionDetailFragment openAttraction(MainActivity main, String name) throws Exception {
        main.findViewById(R.id.imgAllAttraction).performClick();
        waitFor(() -> findText(main.findViewById(R.id.rvAllAttraction), name) != null);
        clickText(main.findViewById(R.id.rvAllAttraction), name);
        waitFor(() -> shown(main, R.id.containerPlanner) instanceof AttractionDetailFragment
                && findText(shown(main, R.id.containerPlanner).getView(), name) != null);
        return shown(main, R.id.containerPlanner);
    }

    /** Clicks the first TextView under root showing the text, or its nearest clickable parent. */
    protected static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.hasOnClickListeners() && v != root) v = (View) v.getParent();
        v.performClick();
    }
}
