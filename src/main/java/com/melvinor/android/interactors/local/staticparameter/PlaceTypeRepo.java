package com.melvinor.android.interactors.local.staticparameter;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One row of the placeType table: a place type's id, image and name.
 */
@Entity(tableName = "placeType")
public class PlaceTypeRepo {

    public PlaceTypeRepo() {}

    public PlaceTypeRepo(int id, String image, String name) {
        this.id = id;
        this.image = image;
        this.name = name;
    }

    @PrimaryKey
    public int id;
    public String image;
    public String name;
}
