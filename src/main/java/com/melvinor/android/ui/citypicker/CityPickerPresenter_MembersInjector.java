/*
 * Dagger members injector that sets the public database field on CityPickerPresenter. It does this
 * through injectMembers with its stored provider, or through the static injectDatabase, which the
 * presenter factory calls right after construction.
 */
package com.melvinor.android.ui.citypicker;

import dagger.MembersInjector;

import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;

import javax.inject.Provider;

public final class CityPickerPresenter_MembersInjector implements MembersInjector<CityPickerPresenter> {
  private final Provider<PlaceTypeDatabase> databaseProvider;

  public CityPickerPresenter_MembersInjector(Provider<PlaceTypeDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<CityPickerPresenter> create(
      Provider<PlaceTypeDatabase> databaseProvider) {
    return new CityPickerPresenter_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(CityPickerPresenter instance) {
    // A fresh provider.get() is made for each injection.
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectDatabase(CityPickerPresenter instance, PlaceTypeDatabase database) {
    instance.database = database;
  }
}
