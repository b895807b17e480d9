/*
 * Maps a user profile response into nested beans: the outer object holds data, data holds profile,
 * and profile holds the names, image, two counts and an optional user_info with the bio. Gson
 * fills each private field from its SerializedName key, and there are no setters, so the beans
 * stay as parsed. Reaching the bio takes getData().getProfile().getUser_info().getBio(), and any
 * step can be null when its key is missing.
 */
package com.melvinor.android.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user's public profile, read at data.profile.
 */
public class UserProfile {

    /**
     * Null when the response has no data key, so callers must check it before asking for the
     * profile.
     */
    @SerializedName("data")
    @Expose
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("profile")
        @Expose
        private ProfileBean profile;

        public ProfileBean getProfile() {
            return profile;
        }

        public static class ProfileBean {

            @SerializedName("username")
            @Expose
            private String username;
            @SerializedName("first_name")
            @Expose
            private String first_name;
            @SerializedName("last_name")
            @Expose
            private String last_name;
            /**
             * full_name is read as its own key, apart from first_name and last_name; nothing here
             * joins the two parts.
             */
            @SerializedName("full_name")
            @Expose
            private String full_name;
            @SerializedName("image")
            @Expose
            private String image;
            /**
             * Primitive ints, so missing counts read as 0.
             */
            @SerializedName("attractions_count")
            @Expose
            private int attractions_count;
            @SerializedName("plans_count")
            @Expose
            private int plans_count;
            /**
             * Null for a user who never filled it in; the bio is then left as it was.
             */
            @SerializedName("user_info")
            @Expose
            private UserInfoBean user_info;

            public int getAttractions_count() {
                return attractions_count;
            }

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

            public int getPlans_count() {
                return plans_count;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public String getUsername() {
                return username;
            }

            public static class UserInfoBean {

                /**
                 * bio can itself be null even when user_info is present, since a missing key
                 * leaves the string unset.
                 */
                @SerializedName("bio")
                @Expose
                private String bio;

                public String getBio() {
                    return bio;
                }
            }
        }
    }
}
