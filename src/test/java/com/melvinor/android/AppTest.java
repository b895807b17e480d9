package com.melvinor.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.pojo.UserModel;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.splash.SplashActivity;
import com.melvinor.backend.BackendServer;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app under Robolectric against a fresh backend stand-in on 127.0.0.1, which the
 * api base-url settings point at, and holds the steps the tests share: starting the app, signing
 * in, asking the stand-in, finding screens and views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer backend;
    /** The splash screen of the last start-up. */
    protected SplashActivity splash;
    /**
     * The activities start() built; they are destroyed after the test, so none stays registered
     * on the app's bus (a static one) for the next test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start(0);
        System.setProperty("melvinor.api.fa", backend.getBaseUrlFa());
        System.setProperty("melvinor.api.en", backend.getBaseUrlEn());
        // Robolectric starts no manifest providers; Picasso.get() needs this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopBackend() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        BackendServer.setMinimumVersion(null);
        backend.stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
        }
    }

    /**
     * waitFor with room for a loaded machine (up to three minutes): the first start-up of a run loads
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

    /** Builds the activity with the intent and takes it through create, start and resume. */
    protected <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /**
     * Runs the splash screen (with the intent, or as the launcher starts it when null) until it
     * opens the main screen: the guest token and reference data are in. Gives that intent.
     */
    protected Intent startUp(Intent launch) throws Exception {
        SplashActivity started = start(SplashActivity.class, launch);
        splash = started;
        waitLong(() -> shadowOf(started).peekNextStartedActivity() != null);
        return shadowOf(started).getNextStartedActivity();
    }

    /** The app from its splash screen (launched with the intent, or as the launcher does when null) to the main screen. */
    protected MainActivity startMain(Intent launch) throws Exception {
        MainActivity main = start(MainActivity.class, startUp(launch));
        waitFor(() -> true);
        return main;
    }

    /** The app's own PreferenceStore over its "melvinor" preferences. */
    protected static PreferenceStore preferences() {
        return new PreferenceStore(RuntimeEnvironment.getApplication()
                .getSharedPreferences("melvinor", Context.MODE_PRIVATE));
    }

    /**
     * Asks the backend stand-in directly, as another device would (fa; form fields as name, value
     * pairs, sent as a POST when there are any), and gives the answer's JSON.
     */
    protected JsonObject call(String token, String path, String... form) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.getBaseUrlFa() + path);
        if (token != null) request.header("Authorization", token);
        if (form.length > 0) {
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
            request.post(body.build());
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** Logs the seed user in at the backend stand-in (POST token/login); gives the answer's data: token and user. */
    protected JsonObject backendLogin(String username) throws Exception {
        return call(null, "token/login", "grantType", "multi", "credential", username, "password", "secret123")
                .getAsJsonObject("data");
    }

    /** Logs the seed user in and stores the account through the app's PreferenceStore.saveUser; gives the token. */
    protected String signIn(String username) throws Exception {
        JsonObject data = backendLogin(username);
        UserModel user = new Gson().fromJson(data.get("user"), UserModel.class);
        user.setUserToken(data.get("token").getAsString());
        preferences().saveUser(user);
        return user.getUserToken();
    }

    /** Selects the bottom navigation's tab. */
    protected static void selectTab(MainActivity main, int itemId) throws Exception {
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(itemId);
        waitFor(() -> true);
    }

    /** The fragment now shown in the container, or null. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F shown(FragmentActivity activity, int container) {
        return (F) activity.getSupportFragmentManager().findFragmentById(container);
    }

    /** Waits until the container shows a fragment of the type with its view, and gives it. */
    protected static <F extends Fragment> F shown(FragmentActivity activity, int container, Class<F> type) throws Exception {
        waitFor(() -> {
            Fragment f = shown(activity, container);
            return type.isInstance(f) && f.getView() != null;
        });
        return type.cast(shown(activity, container));
    }

    /** The first TextView under root that shows the text, or null. */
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

    /** The next start of an activity of the class (other starts, such as permission requests, are passed over). */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        return null;
    }
}
