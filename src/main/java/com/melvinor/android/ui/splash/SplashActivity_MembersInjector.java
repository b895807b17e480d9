/*
 * Assigns SplashActivity's injected fields, each method setting one package-visible field: the
 * session store, the local database and the splash presenter.
 */
package com.melvinor.android.ui.splash;

import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;

public final class SplashActivity_MembersInjector {
  public static void injectSession(SplashActivity instance, PreferenceStore session) {
    instance.session = session;
  }

  public static void injectDatabase(SplashActivity instance, PlaceTypeDatabase database) {
    instance.database = database;
  }

  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
