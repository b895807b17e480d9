// Stand-in for Firebase's FirebaseInstanceId (not served for the support library): the token is made on the device, a random UUID kept for the life of the process, and getInstanceId() hands it to its listener at once.
package com.google.firebase.iid;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static final String TOKEN = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return TOKEN;
    }

    public Task<InstanceIdResult> getInstanceId() {
        final InstanceIdResult result = () -> TOKEN;
        return new Task<InstanceIdResult>() {
            @Override
            public Task<InstanceIdResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super InstanceIdResult> listener) {
                listener.onSuccess(result);
                return this;
            }
        };
    }
}
