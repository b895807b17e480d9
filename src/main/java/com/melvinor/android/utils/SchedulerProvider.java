package com.melvinor.android.utils;

import b.b.k;

/**
 * Supplies the values used for background work and for main-thread work.
 */
public interface SchedulerProvider {
   k backgroundThread();
   k mainThread();
}
