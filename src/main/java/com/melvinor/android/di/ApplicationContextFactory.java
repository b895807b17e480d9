/*
 * Turns a provider of the application object into a provider of its Context. Each get asks the
 * provider for MelvinorApplication, passes it to AppContextModule.provideContext and checks the
 * result for null. Nothing is cached, so every call repeats the full lookup.
 */
package com.melvinor.android.di;

import android.content.Context;

import com.melvinor.android.MelvinorApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationContextFactory implements Factory {
  private final Provider<MelvinorApplication> applicationProvider;

  public ApplicationContextFactory(Provider<MelvinorApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public Context getContext() {
    return createContext(applicationProvider);
  }

  @Override
  public Object get() {
    return getContext();
  }

  public static Context provideContext(MelvinorApplication application) {
    // Throws NullPointerException with this message when the application returns a null context,
    // instead of handing null onward.
    return Preconditions.checkNotNull(AppContextModule.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Context createContext(Provider<MelvinorApplication> applicationProvider) {
    return provideContext(applicationProvider.get());
  }

  public static ApplicationContextFactory create(Provider<MelvinorApplication> applicationProvider) {
    return new ApplicationContextFactory(applicationProvider);
  }

}
