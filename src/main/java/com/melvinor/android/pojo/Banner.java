package com.melvinor.android.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The advertising banners. data holds one object whose advertising list carries the entries, so
 * both must be present before iterating.
 */
public class Banner {

    @SerializedName("data")
    @Expose
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("advertising")
        @Expose
        private List<AdvertisingBean> advertising;

        public List<AdvertisingBean> getAdvertising() {
            return advertising;
        }

        /**
         * One banner: the link it opens and its pictures.
         */
        public static class AdvertisingBean {

            @SerializedName("url")
            @Expose
            private String url;
            @SerializedName("img")
            @Expose
            private ImgBean img;

            public ImgBean getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }

            /**
             * cover is null when the entry has no cover key; callers skip such entries or read
             * its first element.
             */
            public static class ImgBean {

                @SerializedName("cover")
                @Expose
                private List<String> cover;

                public List<String> getCover() {
                    return cover;
                }
            }
        }
    }
}
