/*
 * Provides the Farsi API base URL from ApiConfig through a single shared instance. The static and
 * instance paths all end in provideFarsiBaseUrl's null check.
 */
package com.melvinor.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FarsiBaseUrlModule implements Factory {
  private static final FarsiBaseUrlModule INSTANCE = new FarsiBaseUrlModule();

  public static String provideInstance() {
    return provideFarsiBaseUrl();
  }

  public String getBaseUrl() {
    return provideInstance();
  }

  @Override
  public Object get() {
    return getBaseUrl();
  }

  public static FarsiBaseUrlModule create() {
    return INSTANCE;
  }

  public static String provideFarsiBaseUrl() {
    // Throws NullPointerException with this message if the URL is null. The property is read again
    // on each call, so a changed property changes later results.
    return Preconditions.checkNotNull(ApiConfig.getBaseUrlFa(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
