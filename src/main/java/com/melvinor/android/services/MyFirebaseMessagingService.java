package com.melvinor.android.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melvinor.android.MelvinorApplication;
import com.melvinor.android.di.PreferenceStore;
import com.melvinor.android.pojo.NotificationPojo;
import com.melvinor.android.services.bus.MessageBus;
import com.melvinor.android.services.bus.MessageEvent;

import java.util.Map;

/**
 * Receives the app's push messages (topic "all" and this device's token). Each message becomes a
 * NotificationPojo row for an open NotificationFragment and a "getMessage" event that shows the
 * inbox badge in MainActivity. Messages arrive off the main thread, so both go through MessageBus.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

   PreferenceStore lotteryManager;

   @Override
   public void onCreate() {
      super.onCreate();
      MelvinorApplication.getInstance().getAppComponent().injectMessagingService(this);
   }

   /**
    * The data keys are the field names of the notifications list, e.g. "type", "username" and
    * "noty_created".
    */
   @Override
   public void onMessageReceived(RemoteMessage remoteMessage) {
      Map<String, String> data = remoteMessage.getData();
      NotificationPojo notification = new NotificationPojo();
      notification.setType(data.get("type"));
      notification.setComment(data.get("comment"));
      notification.setUsername(data.get("username"));
      notification.setNoty_created(data.get("noty_created"));
      notification.setUser_image(data.get("user_image"));
      notification.setImages(data.get("images"));

      MessageBus.getInstance().send(notification);
      MessageBus.getInstance().send(new MessageEvent("getMessage"));
   }
}
