/*
 * Checks start-up against the test backend. The splash screen fetches a guest token and reference
 * data (countries, cities, passions, place types) into the app's Room database, then opens the
 * main activity with its four tab fragments. Tests read the stored rows through referenceData and
 * launch twice to see stale rows replaced. They stop and restart the backend to exercise the retry
 * link, and raise the backend's minimum version to bring up the update dialog instead of the main
 * screen.
 */
package com.melvinor.android.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvinor.android.R;
import com.melvinor.android.interactors.local.staticparameter.CitiesRepo;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeRepo;
import com.melvinor.android.interactors.local.staticparameter.KeyedValue;
import com.melvinor.android.interactors.local.staticparameter.PassionRepo;
import com.melvinor.android.interactors.local.staticparameter.StaticParameterDao;
import com.melvinor.android.ui.MainActivity;
import com.melvinor.android.ui.mapPage.MapPageFragment;
import com.melvinor.android.ui.planner.PlannerFragment;
import com.melvinor.android.ui.post.PostFragment;
import com.melvinor.android.ui.userprofile.UserFragment;
import com.melvinor.backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends LaunchTest {

    @Test
    public void startUpStoresReferenceDataAndOpensTheFourTabs() throws Exception {
        MainActivity main = startMain(null);
        StaticParameterDao dao = referenceData();
        waitFor(() -> dao.findPassionByName("طبیعت") != null); // passions do not hold the splash
        assertTrue(preferences().hasToken());
        assertEquals("ایران", dao.getCountries().get(0).key);
        // Counts are checked as well as names, so duplicated rows left by the insert would fail
        // here.
        assertEquals(2, dao.getCountries().size());
        // The city's value is its numeric key, 5 for this name.
        assertEquals(5, dao.getCityByName("کاشان").value);
        assertEquals(6, dao.getPlaceTypes().size());

        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        // Each of the four bottom tabs has its own container, and each container must already hold
        // its fragment after start-up.
        assertEquals(4, tabs.getMenu().size());
        FragmentManager fragments = main.getSupportFragmentManager();
        assertTrue(fragments.findFragmentById(R.id.containerPlanner) instanceof PlannerFragment);
        assertTrue(fragments.findFragmentById(R.id.containerPost) instanceof PostFragment);
        assertTrue(fragments.findFragmentById(R.id.containerUser) instanceof UserFragment);
        assertTrue(fragments.findFragmentById(R.id.containerMap) instanceof MapPageFragment);
    }

    @Test
    public void relaunchReplacesStaleReferenceRows() throws Exception {
        startMain(null);
        StaticParameterDao dao = referenceData();
        // Rows named "gone" with key 99 are planted after the first start; the second start must
        // remove all four.
        dao.insertCountry(new KeyedValue("gone", 99));
        dao.insertCity(new CitiesRepo(99, "gone", 9, "GON"));
        dao.insertPassion(new PassionRepo("gone", 99, ""));
        dao.insertPlaceType(new PlaceTypeRepo(99, "", "gone"));

        // The second launch runs on the same database, so any row it does not replace stays
        // visible.
        startMain(null);
        // The wait ends only when the planted passion is gone and a real one is present again, so
        // the refresh both deleted and refilled the table.
        waitFor(() -> dao.findPassionByName("gone") == null && dao.findPassionByName("هنر") != null);
        assertNull(dao.getCountryByName("gone"));
        assertNull(dao.getCityByName("gone"));
        assertNull(dao.getPlaceTypeByName("gone"));
        // Sizes back at 2 and 6 show the stale rows were replaced, not added alongside the fresh
        // ones.
        assertEquals(2, dao.getCountries().size());
        assertEquals(6, dao.getPlaceTypes().size());
        assertEquals(1, dao.getCityByName("تهران").value);
    }

    @Test
    public void signedInStartUpRefreshesTheStoredProfile() throws Exception {
        signIn("sara");
        com.melvinor.android.pojo.UserModel user = preferences().getUser();
        // The full name is changed only locally, so a start-up that refetches the profile must
        // overwrite it.
        user.setFullName("Old name");
        preferences().saveUser(user);

        startMain(null);
        waitFor(() -> preferences().getUser().getFullName().equals("Sara Ahmadi"));
        assertEquals("sara", preferences().getUser().getUsername());
    }

    @Test
    public void retryAfterTheBackendIsBackFetchesTheGuestTokenAndOpensMain() throws Exception {
        // The port is kept so the backend can come back at the same address the app already uses.
        int port = backend.getPort();
        backend.stop();
        SplashActivity splash = start(SplashActivity.class, null);
        // A failed fetch shows the retry text. No guest token may have been stored while the
        // backend was down.
        waitLong(() -> splash.retryText.getVisibility() == View.VISIBLE);
        assertFalse(preferences().hasToken());

        backend.start(port);
        // Tapping retry repeats the start-up fetch. A started activity then shows that the splash
        // went on to the next screen.
        splash.retryText.performClick();
        waitLong(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(preferences().hasToken());
    }

    @Test
    public void criticalUpdateKeepsMainClosedAndNotNowFinishes() throws Exception {
        BackendServer.setMinimumVersion(2); // the manifest's versionCode is 1
        // Built directly rather than through startMain, because the main activity must not open
        // here.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The test waits for the dialog and also for the three load flags. This way the check that
        // nothing was started runs after all start-up loading, not before it.
        waitLong(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && splash.cityLoaded && splash.countriesLoaded && splash.placeTypesLoaded);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getContentView().getText().toString().startsWith("بروزرسانی جدید"));
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // The negative button finishes the splash, still without opening the main activity.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void updateButtonOpensTheStorePage() throws Exception {
        // The same version raise brings up the dialog, this time to follow its positive button.
        BackendServer.setMinimumVersion(2);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitLong(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive button opens a market URI for the app's own package.
        assertEquals("market://details?id=com.melvinor.android", store.getDataString());
    }
}
