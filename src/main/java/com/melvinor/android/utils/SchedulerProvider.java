/*
 * Supplies the two RxJava schedulers that callers use: one for background work and one for the
 * main thread.
 */
package com.melvinor.android.utils;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
   Scheduler backgroundThread();
   Scheduler mainThread();
}
