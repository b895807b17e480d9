package com.melvinor.android.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification, from the notifications list or from a push message posted on the bus. All
 * fields are text and stay null until set.
 */
public class NotificationPojo {

    /**
     * The notification class name, e.g. "App\\Notifications\\Comment"; only comment notifications
     * show the comment text.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * Read as yyyy-MM-dd from its first ten characters, so a shorter value cannot be shown.
     */
    @SerializedName("noty_created")
    @Expose
    private String noty_created;
    @SerializedName("user_image")
    @Expose
    private String user_image;
    /**
     * A single image name, not a list, despite the plural.
     */
    @SerializedName("images")
    @Expose
    private String images;

    public String getComment() {
        return comment;
    }

    public String getImages() {
        return images;
    }

    public String getNoty_created() {
        return noty_created;
    }

    public String getType() {
        return type;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getUsername() {
        return username;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setNoty_created(String noty_created) {
        this.noty_created = noty_created;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
