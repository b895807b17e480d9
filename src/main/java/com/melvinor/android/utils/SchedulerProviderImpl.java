/*
 * Runs background work on RxJava's io scheduler, a thread pool that grows as blocking work needs
 * it, and delivers results on Android's main-thread scheduler.
 */
package com.melvinor.android.utils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Scheduler;

public class SchedulerProviderImpl implements SchedulerProvider {
   @Override
   public Scheduler backgroundThread() {
      return Schedulers.io();
   }

   @Override
   public Scheduler mainThread() {
      return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
   }
}
