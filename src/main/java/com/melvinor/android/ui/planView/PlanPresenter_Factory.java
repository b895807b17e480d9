/*
 * Factory that Dagger uses to produce the presenter. get asks the provider for a PlanPresenter,
 * passes it through the module's providePresenter, and rejects a null result. Each call goes
 * through the provider again; the module's singleton scope is what keeps the instance shared.
 */
package com.melvinor.android.ui.planView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlanPresenter_Factory implements Factory<PlanContract.Presenter> {
  private PlanPresenterModule module;

  private Provider<PlanPresenter> presenterProvider;

  public PlanPresenter_Factory(
      PlanPresenterModule module, Provider<PlanPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static PlanContract.Presenter proxyProvidePresenter(PlanPresenterModule instance,
      PlanPresenter presenter) {
    // checkNotNull throws NullPointerException with this message if providePresenter returns null.
    return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlanContract.Presenter providePresenterFromProvider(PlanPresenterModule instance,
      Provider<PlanPresenter> presenterProvider) {
    return proxyProvidePresenter(instance, presenterProvider.get());
  }

  public PlanContract.Presenter getPresenter() {
    return providePresenterFromProvider(module, presenterProvider);
  }

  @Override
  public PlanContract.Presenter get() {
    return getPresenter();
  }
}
