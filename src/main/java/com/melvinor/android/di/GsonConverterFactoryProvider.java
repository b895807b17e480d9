/*
 * Supplies Dagger with a Retrofit Converter.Factory that
 * ServiceProviders.provideGsonConverterFactory builds around the Gson the provider yields. Each
 * get() pulls one Gson and wraps it, so leniency and every other parsing setting come entirely
 * from that Gson.
 */
package com.melvinor.android.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Converter;

public final class GsonConverterFactoryProvider implements Factory {
    private final Provider<Gson> gsonProvider;

    public GsonConverterFactoryProvider(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        return provideGsonConverterFactory();
    }

    public static Converter.Factory provideGsonConverterFactory(Provider<Gson> gsonProvider) {
        return provideGsonConverterFactory(gsonProvider.get());
    }

    public static GsonConverterFactoryProvider create(Provider<Gson> gsonProvider) {
        return new GsonConverterFactoryProvider(gsonProvider);
    }

    public static Converter.Factory provideGsonConverterFactory(Gson gson) {
        return Preconditions.checkNotNull(ServiceProviders.provideGsonConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Converter.Factory provideGsonConverterFactory() {
        // The Provider argument selects the static overload rather than this no-argument method,
        // so the call does not recurse.
        return this.provideGsonConverterFactory(this.gsonProvider);
    }
}
