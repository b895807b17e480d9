/*
 * Sets the presenter's public database field from a provider, either per instance through
 * injectMembers or directly through the static injectDatabase, which the presenter factory also
 * calls.
 */
package com.melvinor.android.ui.addAttraction.addField;

import dagger.MembersInjector;

import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;

import javax.inject.Provider;

public final class AddFiledPresenter_MembersInjector
    implements MembersInjector<AddFiledPresenter> {
  private final Provider<PlaceTypeDatabase> databaseProvider;

  public AddFiledPresenter_MembersInjector(Provider<PlaceTypeDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<AddFiledPresenter> create(
      Provider<PlaceTypeDatabase> databaseProvider) {
    return new AddFiledPresenter_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(AddFiledPresenter instance) {
    // Fetches a database from the provider on every injection.
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectDatabase(
      AddFiledPresenter instance, PlaceTypeDatabase database) {
    instance.database = database;
  }
}
