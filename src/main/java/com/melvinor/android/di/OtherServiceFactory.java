/*
 * Supplies Dagger with an AppApiInteractor from ServiceProviders.provideApiService, which wraps an
 * AppApi proxy made by the Retrofit from its provider. It mirrors ApiServiceFactory, which calls
 * provideApiServiceAlt instead. The two module methods have identical bodies, so the interactors
 * differ only in which Retrofit each factory receives.
 */
package com.melvinor.android.di;

import com.melvinor.android.interactors.api.AppApiInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class OtherServiceFactory implements Factory {
    private final Provider<Retrofit> retrofitProvider;

    public OtherServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        return provideOtherService();
    }

    public static AppApiInteractor provideOtherService(Provider<Retrofit> retrofitProvider) {
        return provideOtherService(retrofitProvider.get());
    }

    public static OtherServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new OtherServiceFactory(retrofitProvider);
    }

    public static AppApiInteractor provideOtherService(Retrofit retrofit) {
        // A null from the module method throws NullPointerException with this message.
        return Preconditions.checkNotNull(ServiceProviders.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    public AppApiInteractor provideOtherService() {
        return provideOtherService(this.retrofitProvider);
    }
}
