/*
 * Supplies Dagger with a lenient Gson from ServiceProviders.provideGson. The factory holds no
 * state, so create() always returns the shared INSTANCE, yet each get() builds a new Gson.
 */
package com.melvinor.android.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProvider implements Factory {
    private static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
    }

    @Override
    public Object get() {
        return provideGsonInstance();
    }

    public static Gson provideGson() {
        return provideGsonChecked();
    }

    public static GsonProvider create() {
        return INSTANCE;
    }

    public static Gson provideGsonChecked() {
        // A null from the module method throws NullPointerException with this message.
        return Preconditions.checkNotNull(ServiceProviders.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Gson provideGsonInstance() {
        return provideGson();
    }
}
