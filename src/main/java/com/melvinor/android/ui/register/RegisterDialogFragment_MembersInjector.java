/*
 * Fills a RegisterDialogFragment's two injected fields from providers supplied at construction.
 * injectMembers asks each provider for a value, setting userManager first and presenter second.
 * The static helpers assign one field directly, so a caller that already holds a value can skip
 * the providers.
 */
package com.melvinor.android.ui.register;

import com.melvinor.android.di.PreferenceStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterDialogFragment_MembersInjector
    implements MembersInjector<RegisterDialogFragment> {
  @Override
  public void injectMembers(RegisterDialogFragment instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectUserManager(
      RegisterDialogFragment instance, PreferenceStore userManager) {
    instance.userManager = userManager;
  }

  public static void injectPresenter(
      RegisterDialogFragment instance, RegisterContract.RegisterContractPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Both providers are kept for the injector's lifetime, and each injectMembers call invokes get()
   * on them again.
   */
  private final Provider<PreferenceStore> userManagerProvider;
  private final Provider<RegisterContract.RegisterContractPresenter> presenterProvider;

  public RegisterDialogFragment_MembersInjector(
      Provider<PreferenceStore> userManagerProvider,
      Provider<RegisterContract.RegisterContractPresenter> presenterProvider) {
    this.userManagerProvider = userManagerProvider;
    this.presenterProvider = presenterProvider;
  }
}
