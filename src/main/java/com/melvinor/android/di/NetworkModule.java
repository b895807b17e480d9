/*
 * Builds the shared OkHttp pieces. One is a disk response cache under the app's cache directory.
 * The other is a client that runs ConnectivityInterceptor, uses that cache, and stamps each
 * request with Authorization and Accept headers. The header interceptor reads the PreferenceStore
 * on every request rather than once at build time, so a token saved after the client exists is
 * sent on the next call.
 */
package com.melvinor.android.di;

import android.content.Context;

import com.melvinor.android.utils.ConnectivityInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkModule {

    public static Cache createCache(Context context) {
        // The size is in bytes: 104857600 = 100 × 1024 × 1024, which is 100 MiB.
        return new Cache(context.getCacheDir(), 104857600);
    }

    /**
     * timeout is in seconds and sets both the connect and read limits; for example, 30 gives 30
     * seconds for each.
     */
    public static OkHttpClient createOkHttpClient(Context context, Cache cache, int timeout, boolean enableLogging, final PreferenceStore preferenceStore) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Application interceptors run in the order they are added, so ConnectivityInterceptor
        // handles each request before the header interceptor does.
        return httpClient
                .readTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(new ConnectivityInterceptor(context))
                .cache(cache)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        String token;
                        Request original = chain.request();

                        // Request customization: add request headers
                        if(preferenceStore.hasUserToken()) {
                            token = preferenceStore.getUserToken();
                        } else {
                            token = preferenceStore.getToken();
                        }

                        // newBuilder copies the original request, so the headers go only onto the
                        // copy passed to proceed. addHeader appends rather than replaces, so an
                        // existing Authorization header would remain alongside this one.
                        Request request = original.newBuilder()
                                .addHeader("Authorization", token)
                                .addHeader("Accept", "application/json")
                                .build();

                        return chain.proceed(request);
                    }
                })
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .build();
    }



}
