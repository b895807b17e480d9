package com.melvinor.android.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope around the list of passions (interests). data is null when the key is absent, so
 * check it before iterating.
 */
public class Passion {

    @SerializedName("data")
    @Expose
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One passion. id is an int, so an unset id reads as 0.
     */
    public static class DataBean {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * Null when absent; callers ask for its size before reading the first image.
         */
        @SerializedName("images")
        @Expose
        private List<ImagesBean> images;

        public int getId() {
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
