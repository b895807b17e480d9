/*
 * Builds PlannerPresenterImpl instances for Dagger. The constructor gets an AppDataInteractor, and
 * the PlaceTypeDatabase is then set on the field through PlannerPresenterInjector. Each get pulls
 * fresh values from both providers, so whether instances are shared depends on those providers.
 */
package com.melvinor.android.ui.planner;

import com.melvinor.android.interactors.AppDataInteractor;
import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlannerPresenterFactory
    implements Factory<PlannerPresenterImpl> {
  private Provider<AppDataInteractor> interactorProvider;

  private Provider<PlaceTypeDatabase> databaseProvider;

  public PlannerPresenterFactory(
      Provider<AppDataInteractor> interactorProvider,
      Provider<PlaceTypeDatabase> databaseProvider) {
    this.interactorProvider = interactorProvider;
    this.databaseProvider = databaseProvider;
  }

  public static PlannerPresenterImpl newPresenter(AppDataInteractor interactor) {
    return new PlannerPresenterImpl(interactor);
  }

  public static PlannerPresenterImpl newPresenterWithInjection(final Provider<AppDataInteractor> interactorProvider, 
      Provider<PlaceTypeDatabase> databaseProvider) {
    PlannerPresenterImpl presenter = newPresenter(interactorProvider.get());
    // Field injection follows construction, so placeTypeDatabase is not yet set from this database
    // while the PlannerPresenterImpl constructor runs.
    PlannerPresenterInjector.injectDatabase(presenter, databaseProvider.get());
    return presenter;
  }

  public PlannerPresenterImpl buildPresenter() {
    return newPresenterWithInjection(interactorProvider, databaseProvider);
  }

  @Override
  public PlannerPresenterImpl get() {
    return buildPresenter();
  }
}
