package com.melvinor.android.utils.customviews.slider;

import com.melvinor.android.ui.planner.BannerItem;

import java.util.List;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * One slide per banner, showing its cover. Positions index the list as given, so the caller can
 * read a tapped slide's link from the same list.
 */
public class MainSliderAdapter extends SliderAdapter {
    private List<BannerItem> banners;

    public MainSliderAdapter(List<BannerItem> banners) {
        this.banners = banners;
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {
        imageSlideViewHolder.bindImageSlide(banners.get(position).getCover());
    }
}
