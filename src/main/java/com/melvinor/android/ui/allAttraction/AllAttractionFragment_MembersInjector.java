/*
 * Static helpers that assign a fragment's presenter, preference store, Picasso instance and
 * place-type database straight into its fields. Each call just overwrites the field, so it has to
 * run before the fragment uses that dependency.
 */
package com.melvinor.android.ui.allAttraction;

import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;
import com.squareup.picasso.Picasso;

public final class AllAttractionFragment_MembersInjector {

  public static void injectPresenter(AllAttractionFragment instance, AllAttractionPresenter presenter) {
    instance.presenter = presenter;
  }


  public static void injectLanguageStore(AllAttractionFragment instance, PreferenceStore languageStore) {
    instance.languageStore = languageStore;
  }

  public static void injectPicasso(AllAttractionFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectPlaceTypeDatabase(AllAttractionFragment instance, PlaceTypeDatabase database) {
    instance.placeTypeDatabase = database;
  }

}
