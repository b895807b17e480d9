/*
 * Holds the strings from, to and day, an int month, and the doubles lat and lang. It is built
 * either from arguments or by reading a Parcel, and it exposes its fields through getters only.
 */
package com.melvinor.android.pojo;

import android.os.Parcel;

import java.io.Serializable;

public class Meeting implements Serializable {
    String from;
    String to;
    String day;
    int month;
    double lat;
    double lang;


    /**
     * Reads values in a fixed order: three strings, an int, then two doubles. The Parcel must have
     * been written in exactly this order, or every later field gets the wrong value.
     */
    protected Meeting(Parcel in) {
        from = in.readString();
        to = in.readString();
        day = in.readString();
        month = in.readInt();
        lat = in.readDouble();
        lang = in.readDouble();
    }

    public Meeting(String from, String to, String day, int month, double lat, double lang) {
        this.from = from;
        this.to = to;
        this.day = day;
        this.month = month;
        this.lat = lat;
        this.lang = lang;

    }

    public String getDay() {
        return day;
    }

    public String getFrom() {
        return from;
    }

    public double getLang() {
        return lang;
    }

    public double getLat() {
        return lat;
    }

    public int getMonth() {
        return month;
    }

    public String getTo() {
        return to;
    }


}
