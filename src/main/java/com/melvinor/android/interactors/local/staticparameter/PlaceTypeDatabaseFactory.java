/*
 * Supplies PlaceTypeDatabase through the Factory interface. Each get call reads a fresh Context
 * from the provider and passes it to DatabaseModule.provideDatabase. A null result from the module
 * is not returned; Preconditions.checkNotNull fails with a NullPointerException carrying the
 * message below.
 */
package com.melvinor.android.interactors.local.staticparameter;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlaceTypeDatabaseFactory implements Factory<PlaceTypeDatabase> {
  private DatabaseModule module;

  private Provider<Context> contextProvider;

  public PlaceTypeDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PlaceTypeDatabase proxyProvideDatabase(DatabaseModule instance, Context application) {
    return Preconditions.checkNotNull(instance.provideDatabase(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlaceTypeDatabase provideInstance(DatabaseModule module,
      Provider<Context> contextProvider) {
    // get keeps no instance itself, so whether the same database comes back each time is decided
    // by PlaceTypeDatabase.getInstance.
    return proxyProvideDatabase(module, contextProvider.get());
  }

  @Override
  public PlaceTypeDatabase get() {
    return provideInstance(module, contextProvider);
  }
}
