/*
 * Assigns RegisterFragment's PreferenceStore and RegisterPresenter fields from providers held
 * since construction, setting the user manager first. Each injectMembers call pulls fresh values
 * from both providers. The static methods let a caller set a single field directly.
 */
package com.melvinor.android.ui.register;

import com.melvinor.android.di.PreferenceStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  @Override
  public void injectMembers(RegisterFragment instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectUserManager(
      RegisterFragment instance, PreferenceStore userManager) {
    instance.userManager = userManager;
  }

  public static void injectPresenter(
      RegisterFragment instance, RegisterPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Both providers are fixed at construction; this fragment receives the concrete
   * RegisterPresenter rather than the contract interface.
   */
  private final Provider<PreferenceStore> userManagerProvider;

  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterFragment_MembersInjector(
      Provider<PreferenceStore> userManagerProvider,
      Provider<RegisterPresenter> presenterProvider) {
    this.userManagerProvider = userManagerProvider;
    this.presenterProvider = presenterProvider;
  }
}
