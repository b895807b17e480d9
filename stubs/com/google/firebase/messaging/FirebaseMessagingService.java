// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served for the support library): a plain Service that receives no messages by itself; whoever holds one may hand it a RemoteMessage through onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
