/*
 * Launches MainActivity through the shared launch helpers and drives its navigation drawer. Menu
 * items are triggered directly on the NavigationView's menu, and results are read from the next
 * started intent, the preferences or the fragment shown. The language switch and log-out both
 * finish the activity and start SplashActivity, so each of those tests launches again from that
 * intent to check the restarted state. Because the drawer's slide advances only as the layout is
 * drawn, slide pumps the main looper and the drawer's scroll by hand.
 */
package com.melvinor.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvinor.android.R;
import com.melvinor.android.ui.about.AboutFragment;
import com.melvinor.android.ui.splash.LaunchTest;
import com.melvinor.android.ui.splash.SplashActivity;

import java.time.Duration;

import org.junit.Test;

/** The drawer's items: language, log out, about, share the app, call support. */
public class MainActivityDrawerTest extends LaunchTest {

    /**
     * Runs the menu item's action as a tap would, without opening the drawer first.
     */
    private static void choose(MainActivity main, int item) {
        NavigationView drawer = main.findViewById(R.id.navigationView);
        drawer.getMenu().performIdentifierAction(item, 0);
    }

    /** Lets the drawer's slide run to its end (it moves as the layout is drawn, which nothing does here). */
    private static void slide(DrawerLayout drawers) {
        // 100 steps of 20 ms advance the looper by two seconds in total, with computeScroll after
        // each step to move the drawer.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawers.computeScroll();
        }
    }

    @Test
    public void englishSwitchRestartsTheAppInEnglish() throws Exception {
        MainActivity main = startMain(null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutLingaul).getVisibility()); // app info: multi_lingual
        // Choosing English stores the language, finishes this activity and starts the splash
        // screen.
        main.findViewById(R.id.enLang).performClick();
        assertEquals("en", preferences().getLanguage());
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

        // Relaunching from the restart intent gives the activity built in the new language, so the
        // first tab's title is now English.
        MainActivity english = startMain(restart);
        BottomNavigationView tabs = english.findViewById(R.id.bottom_navigation);
        assertEquals("Planner", tabs.getMenu().getItem(0).getTitle().toString());
        // activity_main_en puts the drawer at the start side
        View drawer = english.findViewById(R.id.navigationView);
        assertEquals(Gravity.START, ((DrawerLayout.LayoutParams) drawer.getLayoutParams()).gravity);
        // the toolbar's icon opens it there, and back closes it
        DrawerLayout drawers = english.findViewById(R.id.drawerLayout);
        Toolbar toolbar = english.findViewById(R.id.myToolbar);
        // The navigation icon is found as the toolbar's ImageButton child and clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        slide(drawers);
        assertTrue(drawers.isDrawerOpen(drawer));
        // Back with the drawer open closes it and leaves the activity running.
        english.onBackPressed();
        slide(drawers);
        assertFalse(drawers.isDrawerOpen(drawer));
        assertFalse(english.isFinishing());
        // reference data now comes from the English base URL
        assertEquals("Iran", referenceData().getCountries().get(0).key);
    }

    @Test
    public void logOutForgetsTheUserAndRestartsAtSplash() throws Exception {
        // Signing in first makes log-out visible; a guest's menu hides it, as the relaunch below
        // shows.
        signIn("sara");
        MainActivity main = startMain(null);
        NavigationView drawer = main.findViewById(R.id.navigationView);
        assertTrue(drawer.getMenu().findItem(R.id.mnu_logout).isVisible());
        choose(main, R.id.mnu_logout);
        // Log-out clears the stored user token before the restart.
        assertFalse(preferences().hasUserToken());
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

        MainActivity guest = startMain(restart);
        NavigationView guestDrawer = guest.findViewById(R.id.navigationView);
        assertFalse(guestDrawer.getMenu().findItem(R.id.mnu_logout).isVisible());
        // After log-out the inbox icon is hidden as well.
        assertEquals(View.GONE, guest.findViewById(R.id.imgInbox).getVisibility());
    }

    @Test
    public void aboutOpensTheAboutScreenInTheShownTab() throws Exception {
        MainActivity main = startMain(null);
        choose(main, R.id.mnu_about);
        // A condition that is already true, called so the menu's fragment change settles before it
        // is looked up.
        waitFor(() -> true);
        // About replaces what the planner container shows instead of opening a new screen.
        Fragment about = main.getSupportFragmentManager().findFragmentById(R.id.containerPlanner);
        assertTrue(about instanceof AboutFragment);
        TextView text = about.getView().findViewById(R.id.tvAbout);
        assertTrue(text.isShown());
        // The about text carries the support contact address.
        assertTrue(text.getText().toString().contains("support@melvinor.example"));
    }

    @Test
    public void shareSendsTheInvitationWithTheAppLink() throws Exception {
        MainActivity main = startMain(null);
        choose(main, R.id.mnuShare);
        // Share goes through a chooser; the actual send intent is carried in its EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The plain-text invitation contains the app download link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://tourina.example/getapp/"));
    }

    @Test
    public void supportDialsTheSupportNumber() throws Exception {
        MainActivity main = startMain(null);
        choose(main, R.id.mnuSupport);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Support opens the dialer with the number filled in; ACTION_DIAL does not place the call.
        assertEquals("tel:02100000000", dial.getDataString());
    }
}
