/*
 * Supplies Dagger with the OkHttp disk cache from NetworkModule.createCache, using the Context its
 * provider yields. get() and provideCache() pass through the static Provider overload, so each
 * call creates a new Cache object over that context's cache directory.
 */
package com.melvinor.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;

public final class CacheProvider implements Factory {
    private final Provider<Context> contextProvider;

    public CacheProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return provideCache();
    }

    public static Cache provideCache(Provider<Context> contextProvider) {
        return provideCache(contextProvider.get());
    }

    public static CacheProvider create(Provider<Context> contextProvider) {
        return new CacheProvider(contextProvider);
    }

    public static Cache provideCache(Context context) {
        // A null from createCache throws NullPointerException with this message.
        return Preconditions.checkNotNull(NetworkModule.createCache(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Cache provideCache() {
        return provideCache(this.contextProvider);
    }
}
