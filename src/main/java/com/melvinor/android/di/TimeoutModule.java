/*
 * Provides the fixed network timeout of 30 from ApiConfig through one shared factory instance. get
 * returns the value boxed as an Integer through provideBoxedTimeout.
 */
package com.melvinor.android.di;

import dagger.internal.Factory;

public final class TimeoutModule implements Factory {
  private static final TimeoutModule INSTANCE = new TimeoutModule();

  public Integer getTimeout() {
    return provideBoxedTimeout();
  }

  @Override
  public Object get() {
    return getTimeout();
  }

  public static TimeoutModule create() {
    return INSTANCE;
  }

  public static Integer provideBoxedTimeout() {
    return provideTimeout();
  }

  public static int provideTimeout() {
    return ApiConfig.getTimeout();
  }
}
