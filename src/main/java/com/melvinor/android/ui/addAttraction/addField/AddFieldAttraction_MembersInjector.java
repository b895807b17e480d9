/*
 * Fills the fragment's database and presenter fields from two providers. Each injectMembers call
 * takes one value from each provider and writes it straight into the fragment's package-private
 * fields. The fragment relies on this having run in onAttach before it touches either field.
 */
package com.melvinor.android.ui.addAttraction.addField;

import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFieldAttraction_MembersInjector implements MembersInjector<AddFieldAttraction> {
  private final Provider<PlaceTypeDatabase> mDatabaseProvider;

  private final Provider<AddFiledPresenter> mPresenterProvider;

  public AddFieldAttraction_MembersInjector(Provider<PlaceTypeDatabase> mDatabaseProvider,
      Provider<AddFiledPresenter> mPresenterProvider) {
    this.mDatabaseProvider = mDatabaseProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Asks each provider once per call; whether instances are shared between fragments depends on
   * the providers.
   */
  @Override
  public void injectMembers(AddFieldAttraction instance) {
    injectMDatabase(instance, mDatabaseProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<AddFieldAttraction> create(
      Provider<PlaceTypeDatabase> mDatabaseProvider,
      Provider<AddFiledPresenter> mPresenterProvider) {
    return new AddFieldAttraction_MembersInjector(mDatabaseProvider, mPresenterProvider);
  }

  /**
   * Works only because the field is package-private and this class is in the same package.
   */
  public static void injectMDatabase(AddFieldAttraction instance, PlaceTypeDatabase mDatabase) {
    instance.mDatabase = mDatabase;
  }

  public static void injectMPresenter(AddFieldAttraction instance, AddFiledPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
