/*
 * Supplies Dagger with a Retrofit built by ServiceProviders.provideRetrofitAlt from a base URL, a
 * converter factory, a call adapter factory and an OkHttpClient, each drawn from its own provider.
 * Each get() goes through the static Provider overload, which queries all four providers and hands
 * the values to the checked value overload. RetrofitAltProvider has the same shape but calls
 * provideRetrofit.
 */
package com.melvinor.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory {
    private final Provider<String> baseUrlProvider;
    private final Provider<Converter.Factory> converterFactoryProvider;
    private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;
    /**
     * The client's interceptors, timeouts and cache apply to every request made through the
     * Retrofit built here.
     */
    private final Provider<OkHttpClient> clientProvider;

    public RetrofitProvider(Provider<String> baseUrlProvider, Provider<Converter.Factory> converterFactoryProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<OkHttpClient> clientProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.converterFactoryProvider = converterFactoryProvider;
        this.callAdapterFactoryProvider = callAdapterFactoryProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        return provideRetrofit();
    }

    public static Retrofit provideRetrofit(Provider<String> baseUrlProvider, Provider<Converter.Factory> converterFactoryProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<OkHttpClient> clientProvider) {
        // The providers are queried in argument order, so the OkHttpClient is obtained last, after
        // the URL and both factories.
        return provideRetrofit(baseUrlProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get(), clientProvider.get());
    }

    public static RetrofitProvider create(Provider<String> baseUrlProvider, Provider<Converter.Factory> converterFactoryProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<OkHttpClient> clientProvider) {
        return new RetrofitProvider(baseUrlProvider, converterFactoryProvider, callAdapterFactoryProvider, clientProvider);
    }

    public static Retrofit provideRetrofit(String baseUrl, Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory, OkHttpClient client) {
            // An unusable base URL fails first, inside the Retrofit builder, with
            // IllegalArgumentException. A null result throws NullPointerException with this
            // message.
            return Preconditions.checkNotNull(ServiceProviders.provideRetrofitAlt(baseUrl, converterFactory, callAdapterFactory, client), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Retrofit provideRetrofit() {
        // The provider arguments select the static overload, so this call does not re-enter the
        // no-argument method.
        return this.provideRetrofit(this.baseUrlProvider, this.converterFactoryProvider, this.callAdapterFactoryProvider, this.clientProvider);
    }
}
