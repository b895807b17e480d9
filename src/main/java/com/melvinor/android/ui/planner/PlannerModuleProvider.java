/*
 * Supplies the planner presenter interface to Dagger by building a PlannerPresenterImpl through
 * the held provider and handing it to PlannerModule.providePresenter. get calls createPresenter,
 * which calls the static provider variant; that variant pulls one instance and passes it to the
 * static providePresenter for the null check.
 */
package com.melvinor.android.ui.planner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlannerModuleProvider implements Factory<PlannerContract.PlannerPresenter> {
  private PlannerModule module;

  private Provider<PlannerPresenterImpl> presenterProvider;

  public PlannerModuleProvider(
      PlannerModule module, Provider<PlannerPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static PlannerContract.PlannerPresenter providePresenter(
      PlannerModule instance, PlannerPresenterImpl presenter) {
    // A null from the module method fails here with the given message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlannerContract.PlannerPresenter providePresenterFromProvider(
      PlannerModule instance, Provider<PlannerPresenterImpl> presenterProvider) {
    return providePresenter(instance, presenterProvider.get());
  }

  public PlannerContract.PlannerPresenter createPresenter() {
    return providePresenterFromProvider(module, presenterProvider);
  }

  @Override
  public PlannerContract.PlannerPresenter get() {
    return createPresenter();
  }
}
