package com.melvinor.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melvinor.backend.BackendServer;
import com.squareup.picasso.PicassoProvider;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app under Robolectric against a fresh backend stand-in on 127.0.0.1, which the
 * api base-url settings point at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer backend;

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
}
