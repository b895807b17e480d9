/*
 * Hands Dagger an AppApiInteractor made by ServiceProviders.provideApiServiceAlt from the Retrofit
 * its provider yields. Both get() and provideApiService() pass through the static Provider
 * overload, which fetches the Retrofit once per call and then uses the Retrofit overload, so each
 * call here returns a new interactor.
 */
package com.melvinor.android.di;

import com.melvinor.android.interactors.api.AppApiInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory {
    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        return provideApiService();
    }

    public static AppApiInteractor provideApiService(Provider<Retrofit> retrofitProvider) {
        return provideApiService(retrofitProvider.get());
    }

    public static ApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(retrofitProvider);
    }

    public static AppApiInteractor provideApiService(Retrofit retrofit) {
        // If the module method returns null, this throws NullPointerException with the message
        // instead of handing null to the injection site.
        return Preconditions.checkNotNull(ServiceProviders.provideApiServiceAlt(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    public AppApiInteractor provideApiService() {
        return provideApiService(this.retrofitProvider);
    }
}
