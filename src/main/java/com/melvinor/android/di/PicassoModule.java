/*
 * Makes Picasso fetch images through a caller-supplied OkHttpClient. It wraps the client in an
 * OkHttp3Downloader, which createPicasso then installs on a new Picasso.Builder.
 */
package com.melvinor.android.di;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import okhttp3.OkHttpClient;

public class PicassoModule {

    public OkHttp3Downloader createDownloader(OkHttpClient okHttpClient) {
        return new OkHttp3Downloader(okHttpClient);
    }

    public Picasso createPicasso(Context context, OkHttp3Downloader downloader) {

        // Each call builds a separate Picasso instance.
        return new Picasso.Builder(context)
                .downloader(downloader)
                .build();
    }


}
