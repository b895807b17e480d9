/*
 * Sets a presenter's place-type database field directly. The factory calls this right after
 * construction.
 */
package com.melvinor.android.ui.allAttraction;

import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;

public final class AllAttractionPresenter_MembersInjector {

    public static void injectPlaceTypeDatabase(AllAttractionPresenter presenter, PlaceTypeDatabase database) {
        presenter.placeTypeDatabase = database;
    }

}
