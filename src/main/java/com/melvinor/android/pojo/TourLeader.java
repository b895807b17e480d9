package com.melvinor.android.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tour leader in the paged list. username is what opens the leader's profile.
 */
public class TourLeader {

    @SerializedName("username")
    @Expose
    private String username;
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

    public String getUsername() {
        return username;
    }
}
