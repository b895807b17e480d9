/*
 * Provides the English API base URL from ApiConfig through one shared instance. Every path,
 * whether static or through the instance, ends in provideEnglishBaseUrl's null check.
 */
package com.melvinor.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnglishBaseUrlModule implements Factory {
  private static final EnglishBaseUrlModule INSTANCE = new EnglishBaseUrlModule();

  public static String provideInstance() {
    return provideEnglishBaseUrl();
  }

  public String getBaseUrl() {
    return provideInstance();
  }

  @Override
  public Object get() {
    return getBaseUrl();
  }

  public static EnglishBaseUrlModule create() {
    return INSTANCE;
  }

  public static String provideEnglishBaseUrl() {
    // Throws NullPointerException with this message on a null URL. Because ApiConfig rereads the
    // system property, results follow later changes to that property.
    return Preconditions.checkNotNull(ApiConfig.getBaseUrlEn(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
