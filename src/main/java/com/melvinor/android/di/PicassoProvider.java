/*
 * Supplies Dagger with a Picasso made by PicassoModule.createPicasso from a context and an
 * OkHttp3Downloader, each taken from its provider. get() and createPicasso() both go through the
 * static Provider overload. That overload asks each provider once and passes the values to the
 * checked overload, so each call returns a newly built Picasso.
 */
package com.melvinor.android.di;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PicassoProvider implements Factory {
    /**
     * The module instance is needed because createPicasso is an instance method, unlike the static
     * builders in NetworkModule and ServiceProviders.
     */
    private PicassoModule picassoModule;
    private Provider<Context> contextProvider;
    private Provider<OkHttp3Downloader> downloaderProvider;

    public PicassoProvider(
            PicassoModule picassoModule, Provider<Context> contextProvider,
            Provider<OkHttp3Downloader> downloaderProvider) {
        this.picassoModule = picassoModule;
        this.contextProvider = contextProvider;
        this.downloaderProvider = downloaderProvider;
    }

    @Override
    public Object get() {
        return providePicasso(picassoModule, contextProvider, downloaderProvider);
    }

    public static Picasso providePicasso(PicassoModule picassoModule, Context context, OkHttp3Downloader downloader) {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(picassoModule.createPicasso(context, downloader), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Picasso providePicasso(PicassoModule picassoModule, Provider<Context> contextProvider, Provider<OkHttp3Downloader> downloaderProvider) {
        // The context provider is queried before the downloader provider because arguments are
        // evaluated left to right.
        return providePicasso(picassoModule, contextProvider.get(), downloaderProvider.get());
    }

    public Picasso createPicasso() {
        return providePicasso(picassoModule, contextProvider, downloaderProvider);
    }
}
