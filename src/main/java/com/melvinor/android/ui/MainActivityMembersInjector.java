/*
 * Fills MainActivity's three @Inject fields from providers. injectMembers takes one value from
 * each provider and writes it through the static setters, which assign the package-private fields
 * directly. The static setters can also be called on their own to set a single field.
 */
package com.melvinor.android.ui;

import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.interactors.AppSetupInteractor;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferenceStore> sessionManagerProvider;
  private final Provider<AppSetupInteractor> interactorProvider;
  private final Provider<Picasso> picassoProvider;

  public MainActivityMembersInjector(Provider<PreferenceStore> sessionManagerProvider,
      Provider<AppSetupInteractor> interactorProvider, Provider<Picasso> picassoProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.interactorProvider = interactorProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectSessionManager(MainActivity instance, PreferenceStore sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectInteractor(MainActivity instance, AppSetupInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectPicasso(MainActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
