package com.melvinor.android.pojo.attraction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melvinor.android.pojo.Plan.PlansPojo;

/**
 * Envelope around one page of a user's attractions, read at data.attractions. T must match the
 * element type of that page's list.
 */
public class PaginationAttraction<T> {

    @Expose
    @SerializedName("data")
    public DataBean<T> data;

    public static class DataBean<T> {

        @Expose
        @SerializedName("attractions")
        public PlansPojo<T> attractions;
    }
}
