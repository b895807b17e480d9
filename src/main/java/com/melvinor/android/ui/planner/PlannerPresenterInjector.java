/*
 * Sets the placeTypeDatabase field of a PlannerPresenterImpl; the factory calls injectDatabase
 * right after construction, while injectMembers does nothing.
 */
package com.melvinor.android.ui.planner;

import com.melvinor.android.interactors.local.staticparameter.PlaceTypeDatabase;

import dagger.MembersInjector;

public final class PlannerPresenterInjector
    implements MembersInjector<PlannerPresenterImpl> {
  @Override
  public void injectMembers(PlannerPresenterImpl instance) {
  }

  public static void injectDatabase(PlannerPresenterImpl instance, PlaceTypeDatabase database) {
    instance.placeTypeDatabase = database;
  }
}
