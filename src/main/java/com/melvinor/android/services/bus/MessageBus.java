package com.melvinor.android.services.bus;

import android.os.Handler;
import android.os.Looper;

/**
 * Sends events on the same bus as BusProvider. A send from a thread other than the main thread is
 * handed to the main thread first, because the bus only accepts posts there.
 */
public class MessageBus {
   private static final MessageBus INSTANCE = new MessageBus();

   private MessageBus() {
   }

   public static MessageBus getInstance() {
      return INSTANCE;
   }

   public void send(final Object event) {
      if (Looper.myLooper() == Looper.getMainLooper()) {
         BusProvider.getBus().post(event);
      } else {
         new Handler(Looper.getMainLooper()).post(() -> BusProvider.getBus().post(event));
      }
   }
}
