/*
 * Supplies the application-level Context taken from the app object, rather than an activity
 * context.
 */
package com.melvinor.android.di;

import android.content.Context;

import com.melvinor.android.MelvinorApplication;

public class AppContextModule {

    public static Context provideContext(MelvinorApplication app) {
        return app.getApplicationContext();
    }

}
