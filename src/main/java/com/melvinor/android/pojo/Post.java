package com.melvinor.android.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One post of the social feed. type tells what postable is: "Attraction" (name and description
 * are filled) or "Plan" (uuid is filled); the feed drops any other type. Serializable, with its
 * nested parts, so it can travel in fragment arguments.
 */
public class Post implements Serializable {

    /**
     * Primitive ints, so an unset id or count reads as 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("postable_id")
    @Expose
    private int postable_id;
    @SerializedName("likes_count")
    @Expose
    private int likesCount;
    /**
     * Only its size is read: an empty list shows the post as not liked by the user. Element type
     * is unchecked.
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

    public int getPostable_id() {
        return postable_id;
    }

    public String getType() {
        return type;
    }

    public UserBean getUser() {
        return user;
    }

    public void setLikes(List<?> likes) {
        this.likes = likes;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    /**
     * The attraction or plan the post is about.
     */
    public static class PostableBean implements Serializable {

        @SerializedName("uuid")
        @Expose
        private String uuid;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("formatted_description")
        @Expose
        private String formatted_description;
        @SerializedName("city")
        @Expose
        private CityBean city;

        public CityBean getCity() {
            return city;
        }

        public String getFormatted_description() {
            return formatted_description;
        }

        public String getName() {
            return name;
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

        @SerializedName("username")
        @Expose
        private String username;
        @SerializedName("first_name")
        @Expose
        private String first_name;
        @SerializedName("last_name")
        @Expose
        private String last_name;
        @SerializedName("full_name")
        @Expose
        private String full_name;
        @SerializedName("image")
        @Expose
        private String image;

        public String getFirst_name() {
            return first_name;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getImage() {
            return image;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getUsername() {
            return username;
        }
    }
}
