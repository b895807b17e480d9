package com.melvinor.android.ui.allAttraction;

import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;

import dagger.MembersInjector;

public final class AllAttractionPresenter_MembersInjector implements MembersInjector<AllAttractionPresenter> {

    /**
     * Sets the field directly; the presenter's constructor never sets it.
     */
    public static void injectPlaceTypeDatabase(AllAttractionPresenter presenter, PlaceTypeDatabase database) {
        presenter.placeTypeDatabase = database;
    }

}
