package com.melvinor.android.ui.allAttraction;

import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;
import com.squareup.picasso.Picasso;

/**
 * Static setters that assign injected dependencies straight into the fragment's package-visible
 * fields.
 */
public final class AllAttractionFragment_MembersInjector {

  public static void injectPresenter(AllAttractionFragment mainFragment, AllAttractionPresenter presenter) {
    mainFragment.presenter = presenter;
  }


  /**
   * Assigns the PreferenceStore to the fragment's languageStore field.
   */
  public static void injectNavigator(AllAttractionFragment mainFragment, PreferenceStore languageStore) {
    mainFragment.languageStore = languageStore;
  }

  public static void injectPicasso(AllAttractionFragment mainFragment, Picasso picasso) {
    mainFragment.picasso = picasso;
  }

  public static void injectPlaceTypeDatabase(AllAttractionFragment mainFragment, PlaceTypeDatabase database) {
    mainFragment.placeTypeDatabase = database;
  }

}
