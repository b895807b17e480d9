/*
 * Collects the attraction form's values through setters only and is then sent as JSON; with no
 * getters, the app never reads it back. Every field starts null and stays null until its setter
 * runs, so a body built from the map step alone carries only the two coordinates.
 */
package com.melvinor.android.ui.addAttraction.addField;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * JSON body of POST attractions and POST attractions/{id}, filled from the attraction form. The
 * map step fills only latitude and longitude.
 */
public class AddFeildModel {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * The only list field and the only camel case key; the others use underscores, so each key
     * must stay exactly as written.
     */
    @SerializedName("placeTypes")
    @Expose
    private List<Integer> placeTypes;
    /**
     * Opening and closing times go as plain strings; nothing here checks their form or that the
     * start comes before the end.
     */
    @SerializedName("start_from_first_half")
    @Expose
    private String start_from_first_half;
    @SerializedName("end_at_first_half")
    @Expose
    private String end_at_first_half;
    /**
     * Coordinates go as text, like Datum's lat and lng.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("offered_time")
    @Expose
    private String offered_time;

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPlaceTypes(List<Integer> placeTypes) {
        this.placeTypes = placeTypes;
    }

    public void setStart_from_first_half(String start_from_first_half) {
        this.start_from_first_half = start_from_first_half;
    }

    public void setEnd_at_first_half(String end_at_first_half) {
        this.end_at_first_half = end_at_first_half;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOffered_time(String offered_time) {
        this.offered_time = offered_time;
    }
}
