/*
 * Implements Dagger's Factory for the presenter contract. get takes an AddFiledPresenter from the
 * given provider and passes it to the module's provide method, which returns it unchanged as an
 * AddFiledContract.Presenter. If the module returns null, a Preconditions check throws with a
 * fixed message instead of handing null to the caller.
 */
package com.melvinor.android.ui.addAttraction.addField;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddFiledPresenterModule_ProvideAddFiledPresenterFactory
    implements Factory<AddFiledContract.Presenter> {
  private final AddFiledPresenterModule module;

  private final Provider<AddFiledPresenter> presenterProvider;

  public AddFiledPresenterModule_ProvideAddFiledPresenterFactory(
      AddFiledPresenterModule module, Provider<AddFiledPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AddFiledContract.Presenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static AddFiledContract.Presenter provideInstance(
      AddFiledPresenterModule module, Provider<AddFiledPresenter> presenterProvider) {
    // The provider is asked for a presenter on every call, so whether the result is shared or new
    // depends on that provider.
    return proxyProvideAddFiledPresenter(module, presenterProvider.get());
  }

  public static AddFiledPresenterModule_ProvideAddFiledPresenterFactory create(
      AddFiledPresenterModule module, Provider<AddFiledPresenter> presenterProvider) {
    return new AddFiledPresenterModule_ProvideAddFiledPresenterFactory(module, presenterProvider);
  }

  public static AddFiledContract.Presenter proxyProvideAddFiledPresenter(
      AddFiledPresenterModule instance, AddFiledPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideAddFiledPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
