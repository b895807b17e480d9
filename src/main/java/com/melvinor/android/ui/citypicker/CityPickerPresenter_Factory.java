/*
 * Dagger factory that builds CityPickerPresenter. provideInstance constructs it with an interactor
 * from one provider and then injects the database field from the other, so a presenter returned by
 * get is ready for both load calls.
 */
package com.melvinor.android.ui.citypicker;

import dagger.internal.Factory;

import com.melvinor.android.interactors.AppDataInteractor;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;

import javax.inject.Provider;

public final class CityPickerPresenter_Factory implements Factory<CityPickerPresenter> {
  private final Provider<AppDataInteractor> mInteractorProvider;

  private final Provider<PlaceTypeDatabase> databaseProvider;

  public CityPickerPresenter_Factory(
      Provider<AppDataInteractor> mInteractorProvider,
      Provider<PlaceTypeDatabase> databaseProvider) {
    this.mInteractorProvider = mInteractorProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CityPickerPresenter get() {
    return provideInstance(mInteractorProvider, databaseProvider);
  }

  public static CityPickerPresenter_Factory create(
      Provider<AppDataInteractor> mInteractorProvider,
      Provider<PlaceTypeDatabase> databaseProvider) {
    return new CityPickerPresenter_Factory(mInteractorProvider, databaseProvider);
  }

  /**
   * Runs only the constructor, so the returned presenter has no database until injectDatabase is
   * called. loadCountry depends on that field.
   */
  public static CityPickerPresenter newCityPickerPresenter(AppDataInteractor mInteractor) {
    return new CityPickerPresenter(mInteractor);
  }

  public static CityPickerPresenter provideInstance(
      Provider<AppDataInteractor> mInteractorProvider,
      Provider<PlaceTypeDatabase> databaseProvider) {
    CityPickerPresenter instance = new CityPickerPresenter(mInteractorProvider.get());
    // Field injection has to follow construction because database is not a constructor parameter.
    CityPickerPresenter_MembersInjector.injectDatabase(instance, databaseProvider.get());
    return instance;
  }
}
