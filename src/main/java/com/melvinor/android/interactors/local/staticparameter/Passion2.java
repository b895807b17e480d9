package com.melvinor.android.interactors.local.staticparameter;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One row of the passion table (Room's PassionRepo).
 */
@Entity(tableName = "passion")
public class Passion2 {

    public Passion2() {}

    public Passion2(String name, int id, String image) {
        this.name = name;
        this.id = id;
        this.image = image;
    }

    public String name;
    @PrimaryKey
    public int id;
    public String image;
}
