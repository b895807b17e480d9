/*
 * Top-level response wrapper: a success flag, a message, and the "data" object holding paged
 * posts.
 */
package com.melvinor.android.pojo.Plan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaginationPlan<T> {

    @Expose
    @SerializedName("data")
    public DataPlan<T> data;

    public Boolean success;

    public String message;

}
