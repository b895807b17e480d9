/*
 * Holds the "posts" JSON object, a page of items typed by T.
 */
package com.melvinor.android.pojo.Plan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataPlan<T> {

    @Expose
    @SerializedName("posts")
    public PlansPojo<T> posts;


}
