/*
 * Dagger factory for SchedulerProviderImpl. The factory itself is one shared, stateless instance,
 * but get(), like both static helpers, builds a new SchedulerProviderImpl on every call.
 */
package com.melvinor.android.utils;

import dagger.internal.Factory;

public final class SchedulerProviderImpl_Factory implements Factory<SchedulerProviderImpl> {
  private static final SchedulerProviderImpl_Factory INSTANCE = new SchedulerProviderImpl_Factory();

  public static SchedulerProviderImpl_Factory create() {
    return INSTANCE;
  }

  public static SchedulerProviderImpl newSchedulerProviderImpl() {
    return new SchedulerProviderImpl();
  }

  public static SchedulerProviderImpl provideInstance() {
    return new SchedulerProviderImpl();
  }

  @Override
  public SchedulerProviderImpl get() {
    return provideInstance();
  }
}
