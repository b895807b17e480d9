package com.melvinor.android.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One plan post of a user's profile. Serializable, with its nested parts, so it can travel in
 * fragment arguments.
 */
public class UserPlan implements Serializable {

    /**
     * Primitive ints, so an unset id or count reads as 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("likes_count")
    @Expose
    private int likesCount;
    /**
     * Only its size is read. Element type is unchecked.
     */
    @SerializedName("likes")
    @Expose
    private List<?> likes;
    @SerializedName("postable")
    @Expose
    private PostableBean postable;
    @SerializedName("user")
    @Expose
    private UserBean user;

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public List<?> getLikes() {
        return likes;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public PostableBean getPostable() {
        return postable;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * The plan itself; uuid is what opens it.
     */
    public static class PostableBean implements Serializable {

        @SerializedName("uuid")
        @Expose
        private String uuid;
        @SerializedName("city")
        @Expose
        private CityBean city;

        public CityBean getCity() {
            return city;
        }

        public String getUuid() {
            return uuid;
        }

        public static class CityBean implements Serializable {

            @SerializedName("name")
            @Expose
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    public static class UserBean implements Serializable {

        @SerializedName("full_name")
        @Expose
        private String full_name;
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
