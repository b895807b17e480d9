/*
 * Supplies Dagger with the RxJava 2 call adapter factory from
 * ServiceProviders.provideCallAdapterFactory. It needs no inputs, so create() returns the one
 * static INSTANCE. get() passes through provideCallAdapterFactoryInstance,
 * provideCallAdapterFactory and the checked method, and it returns a new factory object on each
 * call.
 */
package com.melvinor.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.CallAdapter;

public final class CallAdapterFactoryProvider implements Factory {
    private static final CallAdapterFactoryProvider INSTANCE = new CallAdapterFactoryProvider();

    public CallAdapterFactoryProvider() {
    }

    @Override
    public Object get() {
        return provideCallAdapterFactoryInstance();
    }

    public static CallAdapter.Factory provideCallAdapterFactory() {
        return provideCallAdapterFactoryChecked();
    }

    public static CallAdapterFactoryProvider create() {
        return INSTANCE;
    }

    public static CallAdapter.Factory provideCallAdapterFactoryChecked() {
        // A null from the module method throws NullPointerException with this message.
        return Preconditions.checkNotNull(ServiceProviders.provideCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public CallAdapter.Factory provideCallAdapterFactoryInstance() {
        return provideCallAdapterFactory();
    }
}
