/*
 * Wraps AppPreferencesModule as a provider of SharedPreferences. Each get or getPreferences call
 * pulls a Context from the provider and asks the module again, with no caching. The static helpers
 * do the same work without an instance, and create just pairs a module with a context provider.
 */
package com.melvinor.android.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppPreferencesModule_ProvideFactory implements Factory {
  private final AppPreferencesModule module;

  private final Provider<Context> contextProvider;

  public AppPreferencesModule_ProvideFactory(
      AppPreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public SharedPreferences getPreferences() {
    return createPreferences(module, contextProvider);
  }

  @Override
  public Object get() {
    return getPreferences();
  }

  public static SharedPreferences providePreferences(AppPreferencesModule instance,
      Context context) {
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive a null SharedPreferences.
    return Preconditions.checkNotNull(instance.providePreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SharedPreferences createPreferences(AppPreferencesModule instance,
      Provider<Context> contextProvider) {
    // Calls the context provider anew each time, so the result follows whatever Context the
    // provider currently yields.
    return providePreferences(instance, contextProvider.get());
  }

  public static AppPreferencesModule_ProvideFactory create(AppPreferencesModule module,
      Provider<Context> contextProvider) {
    return new AppPreferencesModule_ProvideFactory(module, contextProvider);
  }

}
