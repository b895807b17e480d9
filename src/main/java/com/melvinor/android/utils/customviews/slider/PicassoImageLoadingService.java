/*
 * The banner slider calls loadImage with each slide's url and view; Picasso fetches the image
 * asynchronously, and the stored context only resolves the placeholder drawable.
 */
package com.melvinor.android.utils.customviews.slider;

import android.content.Context;
import android.widget.ImageView;

import com.melvinor.android.R;
import com.squareup.picasso.Picasso;

import ss.com.bannerslider.ImageLoadingService;

/**
 * Loads the slider's images with Picasso, showing no_image until each one arrives.
 */
public class PicassoImageLoadingService implements ImageLoadingService {
    private Context context;

    public PicassoImageLoadingService(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        // Picasso.get() returns the shared instance and needs the Picasso provider to be set up
        // first.
        Picasso.get().load(url)
                .placeholder(android.support.v4.app.ActivityCompat.getDrawable(context, R.drawable.no_image))
                .into(imageView);
    }
}
