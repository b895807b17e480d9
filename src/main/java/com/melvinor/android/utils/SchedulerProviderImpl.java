package com.melvinor.android.utils;

import b.b.h.a_2;
import b.b.k;

/**
 * Keeps no state; each call returns whatever the library accessor returns.
 */
public class SchedulerProviderImpl implements SchedulerProvider {
   @Override
   public k backgroundThread() {
      return a_2.b();
   }

   @Override
   public k mainThread() {
      return b.b.a.b.a_2.a();
   }
}
