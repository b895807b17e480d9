package com.melvinor.android.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One attraction a user has added, with its review status.
 */
public class UserAttraction {

    /**
     * Primitive int, so an id that was never set reads as 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * 0 under review, 1 accepted, any other value rejected. Reads 0 when absent.
     */
    @SerializedName("status")
    @Expose
    private int status;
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

    public int getStatus() {
        return status;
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
