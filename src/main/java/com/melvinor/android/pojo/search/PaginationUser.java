package com.melvinor.android.pojo.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvinor.android.pojo.Plan.PlansPojo;

/**
 * Envelope around one page of matched users, read at data.matchedUsers.data. T must match the
 * element type of that list.
 */
public class PaginationUser<T> {

    @Expose
    @SerializedName("data")
    public DataBean<T> data;

    public static class DataBean<T> {

        @Expose
        @SerializedName("matched_users")
        public PlansPojo<T> matchedUsers;
    }
}
