package com.melvinor.android.pojo.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One user matched by a search. A user with no jobs opens the plain profile, any other the tour
 * leader profile, so jobs must be present.
 */
public class UserSearchModel {

    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Element type is unchecked; callers only count the entries.
     */
    @SerializedName("jobs")
    @Expose
    private List<?> jobs;

    public String getImage() {
        return image;
    }

    public List<?> getJobs() {
        return jobs;
    }

    public String getUsername() {
        return username;
    }
}
