// Stand-in for Firebase's InstanceIdResult (not served for the support library): carries the device token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
