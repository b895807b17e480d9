/*
 * Dagger members injector for CityPickerFragment. It keeps a presenter provider, and on
 * injectMembers it fetches a presenter and writes it into the fragment's presenter field.
 */
package com.melvinor.android.ui.citypicker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityPickerFragment_MembersInjector implements MembersInjector<CityPickerFragment> {
  private final Provider<CityPickerPresenter> presenterProvider;

  public CityPickerFragment_MembersInjector(Provider<CityPickerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CityPickerFragment> create(
      Provider<CityPickerPresenter> presenterProvider) {
    return new CityPickerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CityPickerFragment instance) {
    // The provider is asked again on each injection, so each fragment instance gets whatever
    // presenter the provider returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CityPickerFragment instance, CityPickerPresenter presenter) {
    instance.presenter = presenter;
  }
}
