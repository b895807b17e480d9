package com.melvinor.android.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melvinor.android.AppTest;
import com.melvinor.android.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTest {

    @Test
    public void startUpOpensMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        try { waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null); } finally {
            System.out.println("FLAGS city=" + splash.cityLoaded + " pt=" + splash.placeTypesLoaded + " guest=" + splash.guestTokenLoaded + " countries=" + splash.countriesLoaded + " app=" + splash.appInfoLoaded);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> true);
        assertNotNull(main);
    }
}
