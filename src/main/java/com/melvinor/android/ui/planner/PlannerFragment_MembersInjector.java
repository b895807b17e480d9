/*
 * Assigns the fragment's dependencies straight to its fields, with one static method per
 * dependency: the session store, the place type database, the planner presenter and Picasso. These
 * fields must stay non-private for the assignments to compile, and each must be injected before
 * the fragment uses it.
 */
package com.melvinor.android.ui.planner;

import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;
import com.melvinor.android.di.PreferenceStore;
import com.squareup.picasso.Picasso;

public final class PlannerFragment_MembersInjector {

    public static void injectSession(PlannerFragment instance, PreferenceStore session) {
        instance.session = session;
    }

    public static void injectPlaceTypeDatabase(PlannerFragment instance, PlaceTypeDatabase placeTypeDatabase) {
        instance.placeTypeDatabase = placeTypeDatabase;
    }

    public static void injectPresenter(PlannerFragment instance, PlannerContract.PlannerPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPicasso(PlannerFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }
}
