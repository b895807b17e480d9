// Stand-in for Banner Slider's ImageLoadingService (ss.com.bannerslider, not served): the image loader the app hands to Slider.init.
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {
    void loadImage(String url, ImageView imageView);
}
