/*
 * Supplies Dagger with a Retrofit configured from four providers: base URL, converter factory,
 * call adapter factory and OkHttpClient. Its value overload calls
 * ServiceProviders.provideRetrofit, while RetrofitProvider calls provideRetrofitAlt; both module
 * methods apply the same builder settings. Each get() queries all four providers through the
 * static Provider overload, so each call yields a new Retrofit.
 */
package com.melvinor.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitAltProvider implements Factory {
    /**
     * Retrofit.Builder.baseUrl parses this string again on every build.
     */
    private final Provider<String> baseUrlProvider;
    private final Provider<Converter.Factory> converterFactoryProvider;
    private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;
    private final Provider<OkHttpClient> clientProvider;

    public RetrofitAltProvider(Provider<String> baseUrlProvider, Provider<Converter.Factory> converterFactoryProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<OkHttpClient> clientProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.converterFactoryProvider = converterFactoryProvider;
        this.callAdapterFactoryProvider = callAdapterFactoryProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        return provideRetrofitAlt();
    }

    public static Retrofit provideRetrofitAlt(Provider<String> baseUrlProvider, Provider<Converter.Factory> converterFactoryProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<OkHttpClient> clientProvider) {
        // Arguments are evaluated left to right, so the client provider runs last. If the URL or a
        // factory provider throws, no client is requested.
        return provideRetrofitAlt(baseUrlProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get(), clientProvider.get());
    }

    public static RetrofitAltProvider create(Provider<String> baseUrlProvider, Provider<Converter.Factory> converterFactoryProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<OkHttpClient> clientProvider) {
        return new RetrofitAltProvider(baseUrlProvider, converterFactoryProvider, callAdapterFactoryProvider, clientProvider);
    }

    /**
     * Retrofit.Builder rejects a base URL whose path does not end in a slash by throwing
     * IllegalArgumentException: a path of /v1/ is accepted, /v1 is not. A null built result throws
     * NullPointerException with this message.
     */
    public static Retrofit provideRetrofitAlt(String baseUrl, Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory, OkHttpClient client) {
        return Preconditions.checkNotNull(ServiceProviders.provideRetrofit(baseUrl, converterFactory, callAdapterFactory, client), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Retrofit provideRetrofitAlt() {
        // The four-provider argument list selects the static overload, not this instance method,
        // so the call does not recurse. Calling a static method through this is legal Java.
        return this.provideRetrofitAlt(this.baseUrlProvider, this.converterFactoryProvider, this.callAdapterFactoryProvider, this.clientProvider);
    }
}
