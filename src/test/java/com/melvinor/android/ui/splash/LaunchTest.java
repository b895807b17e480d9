package com.melvinor.android.ui.splash;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.melvinor.android.AppTest;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.interactors.local.staticparameter.StaticParameterDao;
import com.melvinor.android.pojo.UserModel;
import com.melvinor.android.pojo.UserRegister;
import com.melvinor.android.ui.MainActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Start-up helpers for the start-up and drawer tests: the app launched from its splash screen
 * the way the launcher starts it, and a user signed in at the backend stand-in.
 */
public abstract class LaunchTest extends AppTest {
    /** The splash screen of the last launch. */
    protected SplashActivity splash;

    /** The app's own preference store over its preference file. */
    protected static PreferenceStore preferences() {
        return new PreferenceStore(RuntimeEnvironment.getApplication()
                .getSharedPreferences("melvinor", Context.MODE_PRIVATE));
    }

    /** The reference data the last start-up stored (the app's own Room database). */
    protected StaticParameterDao referenceData() {
        return splash.database.getStaticParameterDao();
    }

    /** Starts the splash screen (with intent, or as the launcher does) and the main screen it opens. */
    protected MainActivity launch(Intent intent) throws Exception {
        SplashActivity started = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        splash = started;
        waitLong(() -> shadowOf(started).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(started).getNextStartedActivity()).setup().get();
        waitFor(() -> true);
        return main;
    }

    /**
     * waitFor with room for a loaded machine (up to a minute): the first start-up of a run loads
     * many classes.
     */
    protected static void waitLong(Callable<Boolean> condition) throws Exception {
        for (int i = 0; ; i++) {
            try {
                waitFor(condition);
                return;
            } catch (AssertionError e) {
                if (i == 5) throw e;
            }
        }
    }

    /** Logs the user in at the backend stand-in and stores the answer as the login dialog does. */
    protected void signIn(String username) throws Exception {
        Request login = new Request.Builder().url(backend.getBaseUrlFa() + "token/login")
                .post(new FormBody.Builder().add("grantType", "multi").add("credential", username)
                        .add("password", "secret123").build()).build();
        UserRegister answer;
        try (Response response = new OkHttpClient().newCall(login).execute()) {
            answer = new Gson().fromJson(response.body().string(), UserRegister.class);
        }
        UserModel user = new UserModel();
        user.setUserToken(answer.getData().getToken());
        user.setUsername(answer.getData().getUser().getUsername());
        user.setFullName(answer.getData().getUser().getFull_name());
        user.setImage(answer.getData().getUser().getImage());
        preferences().saveUser(user);
    }
}
