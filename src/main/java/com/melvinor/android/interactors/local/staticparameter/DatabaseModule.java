/*
 * Hands out the PlaceTypeDatabase by passing the given Context to PlaceTypeDatabase.getInstance.
 */
package com.melvinor.android.interactors.local.staticparameter;

import android.content.Context;

/**
 * provides Database instance
 */
public class DatabaseModule {
    public PlaceTypeDatabase provideDatabase(Context application) {
        return PlaceTypeDatabase.getInstance(application);
    }
}
