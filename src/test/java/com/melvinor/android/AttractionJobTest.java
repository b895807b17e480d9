package com.melvinor.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvinor.android.pojo.UserModel;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.attractiondetail.AttractionDetailFragment;
import com.melvinor.android.ui.splash.SplashActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.robolectric.Robolectric;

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

    protected static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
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
