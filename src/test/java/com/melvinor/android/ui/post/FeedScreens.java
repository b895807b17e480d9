package com.melvinor.android.ui.post;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.pojo.UserModel;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.splash.SplashActivity;
import com.melvinor.backend.BackendServer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The feed jobs' common start (the app from its splash screen, with or without a signed-in user)
 * and plain calls to the backend stand-in for what other users do and for its state.
 */
public final class FeedScreens {
    private FeedScreens() {
    }

    /** Runs the splash screen until it asks for the main screen, and gives that intent. */
    public static Intent mainIntent() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(splash).peekNextStartedActivity() == null) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) throw new AssertionError("splash did not open the main screen");
            Thread.sleep(10);
        }
        return shadowOf(splash).getNextStartedActivity();
    }

    public static MainActivity startMain() throws Exception {
        return Robolectric.buildActivity(MainActivity.class, mainIntent()).setup().get();
    }

    /** Signs in at the backend stand-in and gives the token. */
    public static String token(BackendServer backend, String username) throws Exception {
        return call(backend, "token/login", null, new FormBody.Builder().add("grantType", "multi")
                .add("credential", username).add("password", "secret123").build())
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** Signs in and stores the user the way the login screens do. */
    public static void signIn(BackendServer backend, String username) throws Exception {
        UserModel user = new UserModel();
        user.setUserToken(token(backend, username));
        user.setUsername(username);
        new PreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("melvinor", Context.MODE_PRIVATE))
                .saveUser(user);
    }

    /** GET (body null) or POST to the stand-in under the fa prefix. */
    public static JsonObject call(BackendServer backend, String path, String token, RequestBody body) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.getBaseUrlFa() + path);
        if (token != null) request.header("Authorization", token);
        if (body != null) request.post(body);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** The view under root that shows text, or null. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
