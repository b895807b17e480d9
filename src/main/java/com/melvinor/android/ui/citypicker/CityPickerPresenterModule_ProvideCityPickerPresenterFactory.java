/*
 * Dagger factory for the Presenter interface binding. get fetches a CityPickerPresenter from its
 * provider, passes it through the module's provide method and checks that the result is not null.
 * The static create, provideInstance and proxy methods allow the same steps with or without a
 * factory instance.
 */
package com.melvinor.android.ui.citypicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CityPickerPresenterModule_ProvideCityPickerPresenterFactory
    implements Factory<CityPickerContract.Presenter> {
  private final CityPickerPresenterModule module;

  private final Provider<CityPickerPresenter> presenterProvider;

  public CityPickerPresenterModule_ProvideCityPickerPresenterFactory(
      CityPickerPresenterModule module,
      Provider<CityPickerPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CityPickerContract.Presenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static CityPickerPresenterModule_ProvideCityPickerPresenterFactory create(
      CityPickerPresenterModule module,
      Provider<CityPickerPresenter> presenterProvider) {
    return new CityPickerPresenterModule_ProvideCityPickerPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link CityPickerPresenterModule#provideCityPickerPresenter(CityPickerPresenter)}. */
  public static CityPickerContract.Presenter proxyProvideCityPickerPresenter(
      CityPickerPresenterModule instance,
      CityPickerPresenter presenter) {
    // A null return from the module raises a NullPointerException with this message instead of
    // being handed on.
    return Preconditions.checkNotNull(
        instance.provideCityPickerPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CityPickerContract.Presenter provideInstance(CityPickerPresenterModule module,
      Provider<CityPickerPresenter> presenterProvider) {
    // Calls the provider once for each call, so repeated get calls return whatever the presenter
    // provider supplies each time.
    return proxyProvideCityPickerPresenter(module, presenterProvider.get());
  }
}
