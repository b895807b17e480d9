package com.melvinor.android.ui.planner;

/**
 * One slide of the planner's banner slider: the link a tap opens and the cover image shown.
 */
public class BannerItem {
    private String url;
    private String cover;

    public BannerItem(String url, String cover) {
        this.url = url;
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }
}
