/*
 * Provides the debug flag from ApiConfig, which returns false, through a single shared factory
 * instance. get returns the flag boxed as a Boolean through provideBoxedDebugFlag.
 */
package com.melvinor.android.di;

import dagger.internal.Factory;

public final class DebugFlagModule implements Factory {
  private static final DebugFlagModule INSTANCE = new DebugFlagModule();

  public Boolean getDebugFlag() {
    return provideBoxedDebugFlag();
  }

  @Override
  public Object get() {
    return getDebugFlag();
  }

  public static DebugFlagModule create() {
    return INSTANCE;
  }

  public static Boolean provideBoxedDebugFlag() {
    return provideDebugFlag();
  }

  public static boolean provideDebugFlag() {
    return ApiConfig.isDebug();
  }
}
