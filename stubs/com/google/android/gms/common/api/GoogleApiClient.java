// Stand-in for Google Play services' GoogleApiClient (not served for the support library): remembers the activity that manages it; it never connects, so nothing is signed in through it.
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    private FragmentActivity managingActivity;

    private GoogleApiClient(FragmentActivity managingActivity) {
        this.managingActivity = managingActivity;
    }

    /**
     * Stops the activity from managing this client. Calling it again, or for another activity,
     * does nothing.
     */
    public void stopAutoManage(FragmentActivity activity) {
        if (managingActivity == activity) {
            managingActivity = null;
        }
    }

    /**
     * The client is never connected, so there is nothing to close.
     */
    public void disconnect() {
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult connectionResult);
    }

    public static final class Builder {
        private FragmentActivity managingActivity;

        public Builder(Context context) {
        }

        public Builder enableAutoManage(FragmentActivity activity, int clientId, OnConnectionFailedListener listener) {
            managingActivity = activity;
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(managingActivity);
        }
    }
}
