package com.melvinor.android.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One comment on a post, with its author.
 */
public class Comment {

    @SerializedName("content")
    @Expose
    private String content;
    /**
     * Kept as text in the form yyyy-MM-dd'T'HH:mm:ssZ, e.g. 2019-05-01T10:20:00+0430; the row
     * parses it and falls back to today when it does not match.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("user")
    @Expose
    private UserBean user;

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {

        @SerializedName("full_name")
        @Expose
        private String full_name;
        /**
         * The image name only; callers put the image host in front of it.
         */
        @SerializedName("image")
        @Expose
        private String image;

        public String getFull_name() {
            return full_name;
        }

        public String getImage() {
            return image;
        }
    }
}
