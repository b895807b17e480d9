package com.melvinor.android.services.bus;

/**
 * A plain text event on the app bus, such as "updateMenu" after a login or "getMessage" when a
 * notification arrives. Subscribers switch on getMessage().
 */
public class MessageEvent {
   private final String message;

   public MessageEvent(String message) {
      this.message = message;
   }

   public String getMessage() {
      return message;
   }
}
