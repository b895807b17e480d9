package com.melvinor.android.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user's score. Primitive int, so a missing data value reads as 0.
 */
public class Score {

    @SerializedName("data")
    @Expose
    private int data;

    public int getData() {
        return data;
    }
}
