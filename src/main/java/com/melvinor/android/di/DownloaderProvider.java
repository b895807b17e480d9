/*
 * Supplies Dagger with an OkHttp3Downloader by taking an OkHttpClient from its provider and
 * passing it to the held PicassoModule instance. This class has no static create(), so callers
 * build it with the constructor. Each get() or createDownloader() call queries the client provider
 * and returns a new downloader.
 */
package com.melvinor.android.di;

import com.squareup.picasso.OkHttp3Downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class DownloaderProvider implements Factory {
    private Provider<OkHttpClient> clientProvider;
    /**
     * An instance is required because createDownloader is not static.
     */
    private PicassoModule picassoModule;

    public DownloaderProvider(PicassoModule picassoModule, Provider<OkHttpClient> clientProvider) {
        this.picassoModule = picassoModule;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        return provideDownloader(picassoModule, clientProvider);
    }

    public static OkHttp3Downloader provideDownloader(PicassoModule picassoModule, Provider<OkHttpClient> clientProvider) {
        return provideDownloader(picassoModule, clientProvider.get());
    }

    public static OkHttp3Downloader provideDownloader(PicassoModule picassoModule, OkHttpClient okHttpClient) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(picassoModule.createDownloader(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }

    public OkHttp3Downloader createDownloader() {
        return provideDownloader(picassoModule, clientProvider);
    }
}
