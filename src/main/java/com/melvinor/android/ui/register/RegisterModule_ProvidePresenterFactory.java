/*
 * Supplies the contract presenter by taking a RegisterPresenter from its provider and passing it
 * through RegisterModule.providePresenter. get delegates to provideInstance, which calls the
 * provider once per call. proxyProvidePresenter runs the module method and rejects a null result.
 */
package com.melvinor.android.ui.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegisterModule_ProvidePresenterFactory
    implements Factory<RegisterContract.RegisterContractPresenter> {
  private RegisterModule module;

  private Provider<RegisterPresenter> presenterProvider;

  public RegisterModule_ProvidePresenterFactory(
      RegisterModule module, Provider<RegisterPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RegisterContract.RegisterContractPresenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static RegisterContract.RegisterContractPresenter provideInstance(
      RegisterModule module, Provider<RegisterPresenter> presenterProvider) {
    return proxyProvidePresenter(module, presenterProvider.get());
  }

  /** Proxies {@link RegisterModule#providePresenter(RegisterPresenter)}. */
  public static RegisterContract.RegisterContractPresenter proxyProvidePresenter(
      RegisterModule instance, RegisterPresenter presenter) {
    // A null returned by the module fails here with the quoted message instead of reaching an
    // injected field.
    return Preconditions.checkNotNull(
        instance.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
