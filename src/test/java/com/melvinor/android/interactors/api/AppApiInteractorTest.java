/*
 * Exercises the endpoints of AppApiInteractor through the chain the di providers build: a Gson
 * converter, an RxJava call adapter and an OkHttp client with cache, timeout, debug flag and the
 * preference store, all behind a Retrofit instance on ApiConfig's Fa base URL. buildStack runs
 * before each test, rebuilds that chain and stores a guest token in the preferences. Tests that
 * act as a user call logIn, which saves that user's token and name in the same store. Each call is
 * made synchronous with blockingGet, and the assertions check counts and fields the backend
 * returns for its seeded data.
 */
package com.melvinor.android.interactors.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.melvinor.android.AppTest;
import com.melvinor.android.di.ApiConfig;
import com.melvinor.android.di.NetworkModule;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.di.ServiceProviders;
import com.melvinor.android.interactors.network.error.RequestException;
import com.melvinor.android.pojo.AllAttraction;
import com.melvinor.android.pojo.PaginationAll;
import com.melvinor.android.pojo.PlanModel;
import com.melvinor.android.pojo.UserModel;
import com.melvinor.android.pojo.UserRegister;
import com.melvinor.android.pojo.manual.ManualPlan;
import com.melvinor.android.ui.addAttraction.addField.AddFeildModel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's network stack, built as di builds it and pointed at the backend stand-in by the
 * base-url setting, against the endpoints each interactor calls.
 */
public class AppApiInteractorTest extends AppTest {
    /**
     * The same instance is handed to the OkHttp client, so the token writes in buildStack and
     * logIn go to the object the client was built with.
     */
    private PreferenceStore preferences;
    /**
     * Rebuilt for each test by buildStack; nothing is kept between tests here.
     */
    private AppApiInteractor api;

    @Before
    public void buildStack() {
        // Robolectric's application context, which the OkHttp client and its cache are built with.
        Context context = RuntimeEnvironment.getApplication();
        preferences = preferences();
        // Assembled inside out: converter, call adapter and the OkHttp client with cache, timeout,
        // debug flag and preferences go into Retrofit on the Fa base URL, and the interactor is
        // created from that Retrofit instance.
        api = ServiceProviders.provideApiServiceAlt(ServiceProviders.provideRetrofitAlt(ApiConfig.getBaseUrlFa(),
                ServiceProviders.provideGsonConverterFactory(ServiceProviders.provideGson()),
                ServiceProviders.provideCallAdapterFactory(),
                NetworkModule.createOkHttpClient(context, NetworkModule.createCache(context),
                        ApiConfig.getTimeout(), ApiConfig.isDebug(), preferences)));
        // Runs last, once the stack exists, so the guest token request goes through the same
        // client the tests use.
        preferences.setToken(api.getGuestToken().blockingGet().getData().getToken());
    }

    /**
     * Logs in with the fixed test password and saves only the username and token as the current
     * user; the tests pass both an email and a plain username as the credential.
     */
    private void logIn(String credential) {
        // A refused login throws from blockingGet, which ends the calling test.
        UserRegister user = api.loginWithPassword(credential, "secret123").blockingGet();
        UserModel model = new UserModel();
        model.setUsername(user.getData().getUser().getUsername());
        model.setUserToken(user.getData().getToken());
        preferences.saveUser(model);
    }

    @Test
    public void setupAndReferenceData() {
        // These counts are those of the backend's seeded reference data; changing the seed changes
        // them.
        assertEquals(2, api.getCountries().blockingGet().getData().size());
        assertEquals(5, api.getCityList().blockingGet().getData().size());
        assertEquals(4, api.getCity(1).blockingGet().getData().size());
        // The array arguments select by id: province 2 gives two cities, and country 1 below gives
        // three provinces.
        assertEquals(2, api.getCitiesByProvinces(new int[]{2}).blockingGet().getData().size());
        assertEquals(3, api.getCountryProvinces(new int[]{1}).blockingGet().getData().size());
        assertEquals(2, api.getBanners().blockingGet().getData().getAdvertising().size());
        assertEquals(4, api.getPassions().blockingGet().getData().size());
        assertEquals(6, api.getPlaceTypes().blockingGet().getData().size());
        assertFalse(api.getCityPlaceTypes(1).blockingGet().getData().isEmpty());
        assertFalse(api.getSeason().blockingGet().getData().isEmpty());
        assertEquals("تهران", api.getCities().blockingGet().getData().get(0).getName());
        // The coordinates are those of the first nearby attraction, so its distance must be within
        // 1.0 of zero.
        assertEquals(0.0, api.getNearbyAttractions(35.6997, 51.3380).blockingGet().getData().get(0).getDistance(), 1.0);
    }

    @Test
    public void appInfoAsksForAnUpdateBelowTheMinimumVersion() {
        // Sets the threshold the backend compares against: version 4 is below 5 and gets a
        // critical update, while version 5 does not.
        com.melvinor.backend.BackendServer.setMinimumVersion(5);
        assertTrue(api.getAppInfo("4").blockingGet().getData().isIs_critical_update());
        assertFalse(api.getAppInfo("5").blockingGet().getData().isIs_critical_update());
    }

    @Test
    public void registerLogInAndTheWrongPasswordError() {
        // An email registration answers with an expiry; the phone registration below leaves it
        // null and produces a verification code instead.
        UserRegister byEmail = api.registerUser("new@example.com", "newbie", "pass1234").blockingGet();
        assertNotNull(byEmail.getData().getExpires_in());
        // The backend prints the phone verification code to standard output, so the output is sent
        // into a buffer for the length of that one call.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        UserRegister byPhone;
        try {
            byPhone = api.registerUser("09121112233", "reza", "pass1234").blockingGet();
        } finally {
            // Restored in finally, so a failing call does not leave System.out redirected for
            // later tests.
            System.setOut(out);
        }
        assertNull(byPhone.getData().getExpires_in());
        // Takes the digits after the colon on the line logged for that phone number; find fails
        // the test if no code was printed.
        Matcher logged = Pattern.compile("verification code for 09121112233 .*: (\\d+)").matcher(log.toString());
        assertTrue(logged.find());
        String code = logged.group(1);
        // Logging in with the captured code returns the account that was registered by phone.
        assertEquals("reza", api.loginWithVerificationCode("09121112233", code).blockingGet().getData().getUser().getUsername());
        // A wrong password makes blockingGet throw a RuntimeException whose cause is the app's
        // RequestException carrying a message; fail() throws AssertionError, which this catch does
        // not take, so a call that succeeds fails the test.
        try {
            api.loginWithPassword("sara@example.com", "wrong").blockingGet();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof RequestException);
            assertNotNull(((RequestException) e.getCause()).getMessage());
        }
        // registerDevice is called after logIn, so it goes out under the user's token.
        logIn("sara@example.com");
        assertNotNull(api.registerDevice("device-token").blockingGet());
    }

    @Test
    public void userProfileScoreAndUpdate() {
        // The credential is a username here rather than an email, and the login still succeeds.
        logIn("sara");
        assertEquals("sara", api.getUserProfile("sara").blockingGet().getData().getProfile().getUsername());
        // Only the sign of the score is checked, not its value.
        assertTrue(api.getUserScore("sara").blockingGet().getData() >= 0);
        assertFalse(api.getUserAttractions("sara", 1).blockingGet().data.attractions.data.isEmpty());
        assertNotNull(api.getUserPlans("sara", 1).blockingGet().data);
        assertEquals(2, api.getTourLeaders().blockingGet().data.data.size());
        // Only username and first name are set; the response carries the updated first name back.
        UserModel change = new UserModel();
        change.setUsername("sara");
        change.setFirst_name("Sareh");
        assertEquals("Sareh", api.updateUser(change).blockingGet().getData().getUser().getFirst_name());
        assertNotNull(api.updatePhoneNumber("sara", "09125550000").blockingGet());
        assertNotNull(api.getNotifications().blockingGet().data);
    }

    @Test
    public void attractionsFiltersCommentsLikesAndFeed() {
        // The filtered list and the search with {2} as its fifth argument each give three
        // attractions.
        PaginationAll<AllAttraction> isfahan = api.getFilteredAttractions(1, 2, 0).blockingGet();
        assertEquals(3, isfahan.data.data.size());
        assertEquals(3, api.searchAttractions(1, null, null, null, new int[]{2}, null, null).blockingGet().data.data.size());
        assertEquals("2", api.getAttraction(2).blockingGet().getData().getId());
        // total is the count in the page metadata, seven, not the size of the page that came back.
        assertEquals(7, (int) api.getCityAttractions(1, 1).blockingGet().data.total);
        logIn("sara");
        // Commenting on post 18 adds one comment, which the first page of that post's comments
        // then holds.
        assertTrue(api.postComment(18, "Beautiful").blockingGet().isSuccess());
        assertEquals(1, api.getPostComments(1, 18).blockingGet().data.data.size());
        assertTrue(api.postLike("1", "post", "18").blockingGet().getData().isIsLike());
        assertFalse(api.getPostsPage(1).blockingGet().data.posts.data.isEmpty());
        assertNotNull(api.getFilteredPosts(1, 1).blockingGet().data.posts);
        assertFalse(api.searchUsers("ali").blockingGet().data.matchedUsers.data.isEmpty());
        assertEquals(3, api.getTours().blockingGet().data.size());
    }

    @Test
    public void plansAreBuiltSavedSharedAndPrinted() throws Exception {
        logIn("sara");
        // The two attraction ids give a plan with two entries. savePlan takes no arguments, so it
        // must follow createPlan; getPlan with the returned uuid gives the same two entries.
        PlanModel plan = api.createPlan("1", "2026/12/20", "2", "1", new ArrayList<>(Arrays.asList(1, 2))).blockingGet();
        assertEquals(2, plan.getData().getPlan().size());
        String uuid = api.savePlan().blockingGet().getData().getPlanUuid();
        assertEquals(2, api.getPlan(uuid).blockingGet().getData().getPlan().size());
        // sharePlan and getPlanPdf also take no plan argument and are called after the plan was
        // created and saved; the PDF body is read as text and checked for the %PDF header.
        assertTrue(api.sharePlan("Two days in Tehran").blockingGet().isSuccess());
        assertTrue(api.getPlanPdf().blockingGet().string().startsWith("%PDF"));
        // A manual plan built from three attraction ids comes back with a single plan entry.
        ManualPlan manual = new ManualPlan(Arrays.asList(1, 2, 3), 1, new ArrayList<Integer>());
        assertEquals(1, api.createManualPlan(manual).blockingGet().getData().getPlan().size());
    }

    @Test
    public void addAttractionUpdateAndImages() throws Exception {
        logIn("sara");
        AddFeildModel model = new AddFeildModel();
        model.setName("Tabiat Bridge");
        model.setCity("1");
        // The new attraction's id comes back as a string and is parsed to an int for the update
        // and read calls.
        String id = api.addAttraction(model).blockingGet().getData().getId();
        AddFeildModel location = new AddFeildModel();
        location.setLatitude("35.75");
        location.setLongitude("51.42");
        // The update carries only latitude and longitude; reading back shows the latitude stored
        // exactly as sent.
        api.updateAttraction(Integer.parseInt(id), location).blockingGet();
        assertEquals("35.75", api.getAttraction(Integer.parseInt(id)).blockingGet().getData().getLatitude());
        RequestBody jpeg = RequestBody.create(MediaType.parse("image/*"), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        // The part is named images[] with a file name; afterwards the attraction lists one entry
        // in confirm_images.
        api.uploadAttractionImage(id, MultipartBody.Part.createFormData("images[]", "a.jpg", jpeg)).blockingGet();
        assertEquals(1, api.getAttraction(Integer.parseInt(id)).blockingGet().getData().getConfirm_images().size());
        // The user image response is read as raw text and contains the uploaded file's base name.
        assertTrue(api.uploadUserImage(MultipartBody.Part.createFormData("images[]", "me.jpg", jpeg)).blockingGet().string().contains("me"));
    }
}
