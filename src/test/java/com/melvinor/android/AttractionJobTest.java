package com.melvinor.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvinor.android.pojo.UserModel;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.attractiondetail.AttractionDetailFragment;
import com.melvinor.android.ui.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the attraction jobs (issue 10): start the app, log in, ask the backend. */
public abstract class AttractionJobTest extends AppTest {

    /** The app from its splash screen to the main screen, as the user starts it. */
    protected MainActivity startMain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> true);
        return main;
    }

    /** Logs the user in at the backend and stores the account as the app's login dialog does. */
    protected String logIn(String username) throws Exception {
        JsonObject data = backendLogin(username);
        JsonObject user = data.getAsJsonObject("user");
        UserModel model = new UserModel();
        model.setUserToken(data.get("token").getAsString());
        model.setUsername(user.get("username").getAsString());
        model.setFirst_name(user.get("first_name").getAsString());
        model.setLast_name(user.get("last_name").getAsString());
        model.setFullName(user.get("full_name").getAsString());
        model.setEmail(user.get("email").getAsString());
        model.setId(user.get("id").getAsInt());
        MelvinorApplication.getInstance().preferences.saveUser(model);
        return model.getUserToken();
    }

    /** The backend's answer to the user's login (its data: token and user). */
    protected JsonObject backendLogin(String username) throws Exception {
        return call("POST", "token/login", "grantType=multi&credential=" + username + "&password=secret123", null)
                .getAsJsonObject("data");
    }

    /** Asks the backend stand-in directly (form body or none), as a check of its state. */
    protected JsonObject call(String method, String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrlFa() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Accept", "application/json");
        if (token != null) c.setRequestProperty("Authorization", token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.next()).getAsJsonObject();
        }
    }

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

    /** The dialog now showing, when it is a MaterialDialog with this title. */
    protected static boolean dialogTitled(String title) {
        return ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && title.equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
    }

    protected static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** The next start of an activity of this class (other starts, such as permission requests, are passed over). */
    protected static Intent started(Activity from, Class<? extends Activity> cls) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    /** The fragment now shown in the container. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T shown(MainActivity main, int container) {
        return (T) main.getSupportFragmentManager().findFragmentById(container);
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

    protected static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
