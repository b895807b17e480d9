package com.melvinor.android.services.bus;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Holds the app's one Otto bus. getBus() and getInstance() return the same bus, so a subscriber
 * registered through one receives what is posted through the other. Registering, unregistering
 * and posting happen on the main thread; posts from other threads go through MessageBus.
 */
public final class BusProvider {
   private static final Bus BUS = new Bus(ThreadEnforcer.MAIN);

   private BusProvider() {
   }

   public static Bus getBus() {
      return BUS;
   }

   public static Bus getInstance() {
      return getBus();
   }
}
