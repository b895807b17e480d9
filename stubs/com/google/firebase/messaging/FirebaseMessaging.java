// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (not served for the support library): there is no push server, so a topic subscription is only noted, and auto-init reads as on.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public boolean isAutoInitEnabled() {
        return true;
    }

    public void subscribeToTopic(String topic) {
    }
}
