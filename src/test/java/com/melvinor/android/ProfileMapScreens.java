package com.melvinor.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.pojo.UserModel;
import com.melvinor.android.pojo.UserRegister;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.splash.SplashActivity;
import com.melvinor.backend.BackendServer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Steps shared by the profile and map job tests (issue 12): a signed-in user, the main screen
 * reached from the splash screen, a tab, the screen shown in a tab's container, a list row.
 */
public final class ProfileMapScreens {
    private ProfileMapScreens() {
    }

    /** The app's own store, over the preferences the app reads. */
    public static PreferenceStore preferences() {
        return new PreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("melvinor", Context.MODE_PRIVATE));
    }

    /**
     * Asks the backend stand-in as another device would (form fields as name, value pairs; a POST
     * when there are any) and gives the answer's JSON.
     */
    public static JsonObject call(BackendServer backend, String token, String path, String... form) throws Exception {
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

    /** Logs the seed user in at the backend stand-in (POST token/login); the answer as the app reads it. */
    public static UserRegister logIn(BackendServer backend, String username) throws Exception {
        JsonObject answer = call(backend, null, "token/login", "grantType", "multi", "credential", username, "password", "secret123");
        return new Gson().fromJson(answer, UserRegister.class);
    }

    /** Logs the seed user in and stores the answer as the app's login screen does (LoginFragment.showUser). */
    public static void signIn(BackendServer backend, String username) throws Exception {
        UserRegister answer = logIn(backend, username);
        UserRegister.DataBean.UserBean user = answer.getData().getUser();
        UserModel model = new UserModel();
        model.setUserToken(answer.getData().getToken());
        model.setImage(user.getImage());
        model.setUsername(user.getUsername());
        model.setPhone_number(user.getPhone_number());
        model.setEmail(user.getEmail());
        model.setFirst_name(user.getFirst_name());
        model.setLast_name(user.getLast_name());
        model.setFullName(user.getFull_name());
        preferences().saveUser(model);
    }

    /** Starts the app from the splash screen and gives the main screen it opens. */
    public static MainActivity startMain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTest.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppTest.waitFor(() -> true);
        return main;
    }

    public static void selectTab(MainActivity main, int itemId) throws Exception {
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(itemId);
        AppTest.waitFor(() -> true);
    }

    /** Waits until the container shows a screen of the class, and gives it. */
    public static <T extends Fragment> T shown(MainActivity main, int containerId, Class<T> type) throws Exception {
        AppTest.waitFor(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(containerId)));
        return type.cast(main.getSupportFragmentManager().findFragmentById(containerId));
    }

    /** Taps the list's row at the position, once the row is laid out. */
    public static void tapRow(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        AppTest.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppTest.waitFor(() -> true);
    }
}
