package com.melvinor.android.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope around a list of cities; the cities of one country or province come in the same shape.
 * data is null when the key is absent, so check it before iterating.
 */
public class City {

    @SerializedName("data")
    @Expose
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One city. id is an int, so an unset id reads as 0.
     */
    public static class DataBean {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("code")
        @Expose
        private String code;
        /**
         * Null when absent; callers ask for its size before reading the first image.
         */
        @SerializedName("images")
        @Expose
        private List<ImagesBean> images;

        public String getCode() {
            return code;
        }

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
