package com.melvinor.android.pojo.manual;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One meeting of a manual plan: the time window, in the form yyyy-MM-dd'T'HH:mm:ssZ, and the place
 * where the traveller has to be. Coordinates go as text.
 */
public class Datum {

    @SerializedName("end")
    @Expose
    private String end;
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lng")
    @Expose
    private String lng;
    @SerializedName("start")
    @Expose
    private String start;

    public Datum(String end, String lat, String lng, String start) {
        this.end = end;
        this.lat = lat;
        this.lng = lng;
        this.start = start;
    }
}
