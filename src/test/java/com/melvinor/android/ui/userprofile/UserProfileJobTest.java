/*
 * Covers the user tab against the test backend. It checks a signed-in user's profile with score,
 * attractions and plans, and a guest logging in from the tab. It also checks uploading a picked
 * picture and opening a commenter's profile from a notification. Tests sign in through AppTest
 * helpers, start the main activity, and wait on UserFragment fields until backend answers are
 * bound. Some steps bypass the UI: a plain OkHttp call adds an attraction as the user.
 * Hand-written JSON pages fed to showPlans and showAttractions reach cases the seeded data lacks.
 */
package com.melvinor.android.ui.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvinor.android.AppTest;
import com.melvinor.android.R;
import com.melvinor.android.pojo.Plan.PaginationPlan;
import com.melvinor.android.pojo.UserAttraction;
import com.melvinor.android.pojo.UserModel;
import com.melvinor.android.pojo.UserPlan;
import com.melvinor.android.pojo.attraction.PaginationAttraction;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.attractiondetail.AttractionDetailFragment;
import com.melvinor.android.ui.login.LoginFragment;
import com.melvinor.android.ui.notification.NotificationFragment;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class UserProfileJobTest extends AppTest {

    /**
     * Selects the user tab and waits for three things together: the full name, five attraction
     * rows, and the plan loading layout at state 3. Callers can then assert on a fully loaded
     * profile.
     */
    private static UserFragment ownProfile(MainActivity main) throws Exception {
        selectTab(main, R.id.action_user);
        UserFragment profile = shown(main, R.id.containerUser, UserFragment.class);
        waitFor(() -> profile.tvNameProfile.getText().toString().equals("Sara Ahmadi")
                && profile.attractionAdapter.getItemCount() == 5 && profile.loadinglayoutPlan.getState() == 3);
        return profile;
    }

    /** Taps the list's row at the position, once the row is laid out. */
    private static void tapRow(RecyclerView list, int position) throws Exception {
        // Scrolling first makes the RecyclerView lay out the row, so
        // findViewHolderForAdapterPosition can return it.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // A condition that is met at once gives the click's follow-up work one pass of waitFor
        // before the caller asserts.
        waitFor(() -> true);
    }

    /** The user tab of a signed-in user shows the profile, the score, the attractions and the plans. */
    @Test
    public void ownProfileShowsScoreAttractionsAndPlans() throws Exception {
        String token = signIn("sara");
        MainActivity main = startMain(null);
        UserFragment profile = ownProfile(main);

        assertEquals(View.GONE, profile.layoutLogin.getVisibility());
        assertEquals(View.VISIBLE, profile.btnAddAttraction.getVisibility());
        // The counter shows 4 while the list holds five rows, the first of which is still under
        // review.
        assertEquals("4", profile.tvUserAttraction.getText().toString());
        assertEquals("0", profile.tvUserPlan.getText().toString());
        // The score is read from the "melvinor" preferences under "score". The default of -1 makes
        // a missing key fail instead of passing as 0.
        assertEquals(40, RuntimeEnvironment.getApplication().getSharedPreferences("melvinor", Context.MODE_PRIVATE).getInt("score", -1));
        // the newest attraction, still under review, comes first; the others are approved
        tapRow(profile.rvAttraction, 0);
        // Tapping the row under review only shows a toast and opens nothing.
        assertEquals(main.getString(R.string.attraction_review), ShadowToast.getTextOfLatestToast());
        tapRow(profile.rvAttraction, 1);
        AttractionDetailFragment detail = shown(main, R.id.containerUser, AttractionDetailFragment.class);
        // An approved row opens its detail in the same container, passing the attraction id under
        // "itemid".
        assertEquals(14, detail.getArguments().getInt("itemid"));
        // meanwhile the user adds an attraction elsewhere; back on the profile, the lists load
        // again from their first page and the new one comes first
        try (Response added = new OkHttpClient().newCall(new Request.Builder().url(backend.getBaseUrlFa() + "attractions")
                .header("Authorization", token).post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"name\":\"Old Cafe\",\"city\":\"1\",\"placeTypes\":[1]}")).build()).execute()) {
            // The request carries the session token from signIn in the Authorization header. A 200
            // answer means the backend accepted the new attraction.
            assertEquals(200, added.code());
        }
        // Going back pops the detail and returns to the profile, whose lists then reload from the
        // first page.
        main.onBackPressed();
        // Six rows now: the five seeded ones plus "Old Cafe".
        waitFor(() -> profile.attractionAdapter.getItemCount() == 6 && findText(profile.rvAttraction, "Old Cafe") != null);
        // a later page of plans hands the rows the bare picture name that the adapter prefixes
        profile.showPlans(new Gson().fromJson("{\"data\":{\"posts\":{\"current_page\":2,\"last_page\":2,\"data\":[]}}}",
                new TypeToken<PaginationPlan<UserPlan>>() { }.getType()));
        assertEquals("user-sara.jpg", profile.planAdapter.profileImage);
        // no plans yet: the empty list offers making one, on the planner tab
        Button makePlan = (Button) ((ViewGroup) profile.loadinglayoutPlan.getChildAt(1)).getChildAt(2);
        assertEquals(main.getString(R.string.make_your_plan), makePlan.getText().toString());
        makePlan.performClick();
        // Item 0 of the view pager is where the empty list's button leads.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    /** A rejected attraction (status 2, which the seed has none of) is labelled and only tells so. */
    @Test
    public void rejectedAttractionOnlyTellsSo() throws Exception {
        signIn("sara");
        MainActivity main = startMain(null);
        UserFragment profile = ownProfile(main);
        // The page holds one status-2 attraction and is numbered 2. It is appended after the five
        // rows already loaded, so it lands at position 5.
        PaginationAttraction<UserAttraction> page = new Gson().fromJson("{\"success\":true,\"data\":{\"attractions\":"
                        + "{\"current_page\":2,\"last_page\":2,\"data\":[{\"id\":40,\"name\":\"Old Cafe\",\"status\":2,\"images\":[]}]}}}",
                new TypeToken<PaginationAttraction<UserAttraction>>() { }.getType());

        profile.showAttractions(page);
        // Position 5 is the appended rejected row, after the five rows of the first page.
        tapRow(profile.rvAttraction, 5);

        assertEquals(main.getString(R.string.attraction_reject), ShadowToast.getTextOfLatestToast());
        // The container still holds UserFragment, so no detail screen was opened.
        assertEquals(UserFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.containerUser).getClass());
    }

    /** A guest's user tab offers logging in; after logging in there, the tab shows the user's profile. */
    @Test
    public void guestLogsInFromUserTab() throws Exception {
        MainActivity main = startMain(null);
        selectTab(main, R.id.action_user);
        UserFragment profile = shown(main, R.id.containerUser, UserFragment.class);

        // A guest sees the login layout and the placeholder name in place of a profile.
        assertEquals(View.VISIBLE, profile.layoutLogin.getVisibility());
        assertEquals(main.getString(R.string.your_name), profile.tvNameProfile.getText().toString());
        profile.btnLoginProfile.performClick();
        View login = shown(main, R.id.containerUser, LoginFragment.class).getView();
        ((EditText) login.findViewById(R.id.edtEmailLogin)).setText("sara@example.com");
        ((EditText) login.findViewById(R.id.edtPasswordLogin)).setText("secret123");
        login.findViewById(R.id.btnLogin).performClick();
        // Logging in replaces the login screen with UserFragment again, which then loads the
        // signed-in user.
        UserFragment own = shown(main, R.id.containerUser, UserFragment.class);
        waitFor(() -> own.tvNameProfile.getText().toString().equals("Sara Ahmadi") && own.attractionAdapter.getItemCount() == 5);

        assertEquals(View.GONE, own.layoutLogin.getVisibility());
    }

    /** The picture picked in the gallery is uploaded, and the stored user gets the new image. */
    @Test
    public void pickedPictureBecomesProfileImage() throws Exception {
        signIn("sara");
        UserModel stored = preferences().getUser();
        // A birthday and gender are stored locally, so the end of the test can check they survive
        // the upload's answer.
        stored.setBirthday("1991-08-03");
        stored.setGender(1);
        preferences().saveUser(stored);
        // granted before, so the map tab asks for nothing at start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = startMain(null);
        UserFragment profile = ownProfile(main);
        ShadowActivity screen = shadowOf(main);

        // without the storage grant, the tap only asks for it
        profile.imgUserProfile.performClick();
        // Without the storage grant, the first tap only requests READ_EXTERNAL_STORAGE and starts
        // the permission request.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, screen.getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, screen.getNextStartedActivityForResult().intent.getAction());
        // After the grant, the same tap opens a chooser that wraps the image pick.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        profile.imgUserProfile.performClick();
        Intent chooser = screen.getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        File picture = new File(main.getFilesDir(), "holiday.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 8x8 JPEG is written to the app's files dir, so the upload sends actual image
            // bytes.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The chooser's result carries the file URI as data, as a gallery pick would.
        screen.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The stored image name comes from the server: it starts with "user-sara-" and ends with
        // the picked file's name.
        waitFor(() -> preferences().getUser().getImage().startsWith("user-sara-"));
        assertTrue(preferences().getUser().getImage().endsWith("-holiday.jpg"));
        assertEquals(preferences().getUser().getImage(),
                call(null, "user/sara/profile").getAsJsonObject("data").getAsJsonObject("profile").get("image").getAsString());
        assertEquals(profile.tvNameProfile.getText().toString(), preferences().getUser().getFullName());
        // what the upload's answer does not carry stays as stored
        assertEquals("09120000001", preferences().getUser().getPhone_number());
        assertEquals("1991-08-03", preferences().getUser().getBirthday());
        assertEquals(1, preferences().getUser().getGender());
    }

    /** A comment's notification opens the commenter's profile (counts, attractions, plans); the stored user stays. */
    @Test
    public void commenterProfileOpensFromNotification() throws Exception {
        // Ali logs in straight at the backend, looks up the post id for attraction 4, and comments
        // on it. That comment is the single notification Sara's inbox later shows.
        String ali = backendLogin("ali_guide").get("token").getAsString();
        int post = call(ali, "attractions/4").getAsJsonObject("data").getAsJsonObject("posts").get("id").getAsInt();
        call(ali, "comments", "commentableId", String.valueOf(post), "content", "Lovely at night", "commentableType", "post");
        signIn("sara");
        MainActivity main = startMain(null);

        main.findViewById(R.id.imgInbox).performClick();
        // The inbox opens in the planner container, and the commenter's profile later opens there
        // too.
        NotificationFragment inbox = shown(main, R.id.containerPlanner, NotificationFragment.class);
        RecyclerView rows = inbox.getView().findViewById(R.id.rvNotification);
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        // The tap goes to the avatar inside the row, not to the row itself.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgUserProfile).performClick();
        UserFragment profile = shown(main, R.id.containerPlanner, UserFragment.class);
        // The wait covers three things: the profile scroll becoming visible, Ali's four
        // attractions, and his one plan.
        waitFor(() -> profile.scrollProfile.getVisibility() == View.VISIBLE
                && profile.attractionAdapter.getItemCount() == 4 && profile.planAdapter.getItemCount() == 1);

        assertEquals("Ali Rezaei", profile.tvNameProfile.getText().toString());
        assertEquals("4", profile.tvUserAttraction.getText().toString());
        assertEquals("1", profile.tvUserPlan.getText().toString());
        // Viewing someone else's profile hides the score progress and the add-attraction button.
        assertEquals(View.GONE, profile.progressScore.getVisibility());
        assertEquals(View.GONE, profile.btnAddAttraction.getVisibility());
        // Opening another user's profile leaves the stored signed-in user unchanged.
        assertEquals("sara", preferences().getUser().getUsername());
    }
}
