/*
 * Supplies Dagger with the OkHttpClient built by NetworkModule.createOkHttpClient from five
 * separate providers: context, cache, timeout, flag and PreferenceStore. Each get() asks every
 * provider once and hands the values to the static value overload, which rejects a null client.
 * Only the providers are kept between calls, so each call to this factory builds a new client.
 */
package com.melvinor.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<Cache> cacheProvider;
    private final Provider<Integer> timeoutProvider;
    /**
     * Passed straight through as createOkHttpClient's enableLogging argument.
     */
    private final Provider<Boolean> debugProvider;
    /**
     * Source of the tokens that the client's header interceptor reads on each request.
     */
    private final Provider<PreferenceStore> authProvider;

    public OkHttpClientProvider(Provider<Context> contextProvider, Provider<Cache> cacheProvider, Provider<Integer> timeoutProvider, Provider<Boolean> debugProvider, Provider<PreferenceStore> authProvider) {
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
        this.timeoutProvider = timeoutProvider;
        this.debugProvider = debugProvider;
        this.authProvider = authProvider;
    }

    @Override
    public Object get() {
        return provideOkHttpClient();
    }

    public static OkHttpClient provideOkHttpClient(Provider<Context> contextProvider, Provider<Cache> cacheProvider, Provider<Integer> timeoutProvider, Provider<Boolean> debugProvider, Provider<PreferenceStore> authProvider) {
        // Arguments are evaluated left to right, so the providers are queried in field order. The
        // Integer and Boolean results are unboxed into the int and boolean parameters, so a null
        // from either provider throws NullPointerException here.
        return provideOkHttpClient(contextProvider.get(), cacheProvider.get(), timeoutProvider.get(), debugProvider.get(), authProvider.get());
    }

    public static OkHttpClientProvider create(Provider<Context> contextProvider, Provider<Cache> cacheProvider, Provider<Integer> timeoutProvider, Provider<Boolean> debugProvider, Provider<PreferenceStore> authProvider) {
        return new OkHttpClientProvider(contextProvider, cacheProvider, timeoutProvider, debugProvider, authProvider);
    }

    public static OkHttpClient provideOkHttpClient(Context context, Cache cache, int timeout, boolean enableLogging, PreferenceStore preferenceStore) {
        // A null client throws NullPointerException with this message.
        return Preconditions.checkNotNull(NetworkModule.createOkHttpClient(context, cache, timeout, enableLogging, preferenceStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    public OkHttpClient provideOkHttpClient() {
        return provideOkHttpClient(this.contextProvider, this.cacheProvider, this.timeoutProvider, this.debugProvider, this.authProvider);
    }
}
