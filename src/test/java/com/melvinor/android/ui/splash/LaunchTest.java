package com.melvinor.android.ui.splash;

import com.melvinor.android.AppTest;
import com.melvinor.android.interactors.local.staticparameter.StaticParameterDao;

/**
 * The start-up and drawer tests' view of the reference data; it stays in the splash package, as
 * the splash screen's database is package-private.
 */
public abstract class LaunchTest extends AppTest {

    /** The reference data the last start-up stored (the app's own Room database). */
    protected StaticParameterDao referenceData() {
        return splash.database.getStaticParameterDao();
    }
}
