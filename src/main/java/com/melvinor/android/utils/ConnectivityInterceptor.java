package com.melvinor.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melvinor.android.interactors.network.error.NoConnectivityException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails a request with NoConnectivityException before it is sent when the device has no connected
 * network; otherwise passes it on unchanged.
 */
public class ConnectivityInterceptor implements Interceptor {

   private final Context context;

   public ConnectivityInterceptor(Context context) {
      this.context = context;
   }

   @Override
   public Response intercept(Chain chain) throws IOException {
      if (!isOnline()) {
         throw new NoConnectivityException();
      }
      return chain.proceed(chain.request());
   }

   private boolean isOnline() {
      ConnectivityManager connectivityManager =
         (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      return networkInfo != null && networkInfo.isConnected();
   }
}
