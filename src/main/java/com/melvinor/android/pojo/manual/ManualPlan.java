package com.melvinor.android.pojo.manual;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of a manual plan request: the chosen attraction and restaurant ids, the number of days and
 * the meetings. Without meetings data stays null and is left out of the body.
 */
public class ManualPlan {

    @SerializedName("data")
    @Expose
    private List<Datum> data;
    @SerializedName("attractions")
    @Expose
    private List<Integer> attractions;
    @SerializedName("duration")
    @Expose
    private int duration;
    @SerializedName("restaurants")
    @Expose
    private List<Integer> restaurants;

    public ManualPlan(List<Integer> attractions, int duration, List<Integer> restaurants) {
        this.attractions = attractions;
        this.duration = duration;
        this.restaurants = restaurants;
    }

    public ManualPlan(List<Datum> data, List<Integer> attractions, int duration,
                      List<Integer> restaurants) {
        this.data = data;
        this.attractions = attractions;
        this.duration = duration;
        this.restaurants = restaurants;
    }
}
