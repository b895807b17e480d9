package com.melvinor.android.services;

import com.melvinor.android.di.PreferenceStore;

/**
 * Writes the service's package-private field directly, so it must stay in the service's package.
 */
public final class MessagingServiceInjector {

   public static void injectLotteryManager(MyFirebaseMessagingService instance, PreferenceStore lotteryManager) {
      instance.lotteryManager = lotteryManager;
   }
}
