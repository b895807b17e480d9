/*
 * Builds SplashPresenter instances for dependency injection. get pulls one value from each of five
 * providers, passes the four interactors to the constructor and then injects the session store
 * into its field. newInstance only calls the constructor, so the presenter it returns has no
 * session until injectSession is called, and fetchProfile reads that session. Each get call
 * creates a new presenter, and nothing is cached here.
 */
package com.melvinor.android.ui.splash;

import javax.inject.Provider;

import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.interactors.AppDataInteractor;
import com.melvinor.android.interactors.AppSetupInteractor;
import com.melvinor.android.interactors.RegisterInteractor;
import com.melvinor.android.interactors.UserInteractor;

import dagger.internal.Factory;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private Provider<AppSetupInteractor> guestInteractorProvider;

  private Provider<AppDataInteractor> dataInteractorProvider;

  private Provider<RegisterInteractor> deviceInteractorProvider;

  private Provider<UserInteractor> profileInteractorProvider;

  private Provider<PreferenceStore> sessionProvider;

  public SplashPresenter_Factory(
      Provider<AppSetupInteractor> guestInteractorProvider,
      Provider<AppDataInteractor> dataInteractorProvider,
      Provider<RegisterInteractor> deviceInteractorProvider,
      Provider<UserInteractor> profileInteractorProvider,
      Provider<PreferenceStore> sessionProvider) {
    this.guestInteractorProvider = guestInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SplashPresenter get() {
    return provideInstance(
        guestInteractorProvider,
        dataInteractorProvider,
        deviceInteractorProvider,
        profileInteractorProvider,
        sessionProvider);
  }

  public static SplashPresenter provideInstance(
      Provider<AppSetupInteractor> guestInteractorProvider,
      Provider<AppDataInteractor> dataInteractorProvider,
      Provider<RegisterInteractor> deviceInteractorProvider,
      Provider<UserInteractor> profileInteractorProvider,
      Provider<PreferenceStore> sessionProvider) {
    // The interactors go to the constructor first; the session is set afterwards because
    // SplashPresenter receives it by field, not by constructor parameter.
    SplashPresenter instance = new SplashPresenter(
        guestInteractorProvider.get(), dataInteractorProvider.get(),
        deviceInteractorProvider.get(), profileInteractorProvider.get());
    SplashPresenter_MembersInjector.injectSession(instance, sessionProvider.get());
    return instance;
  }

  /**
   * Proxies {@link SplashPresenter#SplashPresenter(AppSetupInteractor,AppDataInteractor,RegisterInteractor,UserInteractor)}.
   */
  public static SplashPresenter newInstance(AppSetupInteractor guestInteractor,
                                     AppDataInteractor dataInteractor, RegisterInteractor deviceInteractor,
                                     UserInteractor profileInteractor) {
    return new SplashPresenter(
        guestInteractor, dataInteractor, deviceInteractor,
        profileInteractor);
  }
}
