package com.melvinor.android.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope around the attractions suggested for the current season. data is null when the key is
 * absent, so check it before iterating.
 */
public class Season {

    @SerializedName("data")
    @Expose
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One seasonal attraction.
     */
    public static class DataBean {

        /**
         * Text, as in AllAttraction; opening the detail screen parses it, so it must hold digits.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * Null when absent; callers ask for its size before reading the first image.
         */
        @SerializedName("images")
        @Expose
        private List<ImagesBean> images;

        public String getId() {
            return id;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public String getName() {
            return name;
        }

        public static class ImagesBean {

            @SerializedName("image_url")
            @Expose
            private String image_url;

            public String getImage_url() {
                return image_url;
            }
        }
    }
}
