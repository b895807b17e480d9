/*
 * Holds the plain construction steps behind the factories in this package. These build a lenient
 * Gson, the Gson converter and RxJava 2 call adapter for Retrofit, a Retrofit, and an
 * AppApiInteractor that wraps a Retrofit-made AppApi proxy. Each pair of methods with and without
 * the Alt suffix has identical bodies, so the paths differ only in which factory calls them.
 */
package com.melvinor.android.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melvinor.android.interactors.api.AppApi;
import com.melvinor.android.interactors.api.AppApiInteractor;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceProviders {
    public ServiceProviders() {
    }

    public static Gson provideGson() {
        // setLenient makes the parser accept input that strict JSON rejects, such as unquoted
        // names or single-quoted strings.
        return (new GsonBuilder()).setLenient().create();
    }

    public static Converter.Factory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    public static CallAdapter.Factory provideCallAdapterFactory() {
        // Lets AppApi methods return RxJava 2 types such as Observable or Single. Created this
        // way, calls run synchronously on the subscribing thread unless a scheduler is applied.
        return retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();
    }

    public static Retrofit provideRetrofit(String baseUrl, Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory, OkHttpClient client) {
        // Only one converter factory is added, so Gson converts every body type that Retrofit's
        // built-in converters do not handle.
        return (new Retrofit.Builder()).baseUrl(baseUrl).addConverterFactory(converterFactory).addCallAdapterFactory(callAdapterFactory).client(client).build();
    }

    public static Retrofit provideRetrofitAlt(String baseUrl, Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory, OkHttpClient client) {
        return (new Retrofit.Builder()).baseUrl(baseUrl).addConverterFactory(converterFactory).addCallAdapterFactory(callAdapterFactory).client(client).build();
    }

    public static AppApiInteractor provideApiService(Retrofit retrofit) {
        // retrofit.create returns a proxy that turns each AppApi method call into an HTTP request
        // on this Retrofit's client, so that client's headers and cache apply to every call.
        return new AppApiInteractor(retrofit.create(AppApi.class));
    }

    public static AppApiInteractor provideApiServiceAlt(Retrofit retrofit) {
        return new AppApiInteractor(retrofit.create(AppApi.class));
    }


}
