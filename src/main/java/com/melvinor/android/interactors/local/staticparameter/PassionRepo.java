/*
 * Holds one Room row of the passion table in public fields, set all at once by the three-argument
 * constructor or one by one.
 */
package com.melvinor.android.interactors.local.staticparameter;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One row of the passion table.
 */
@Entity(tableName = "passion")
public class PassionRepo {

    public PassionRepo() {}

    public PassionRepo(String name, int id, String image) {
        this.name = name;
        this.id = id;
        this.image = image;
    }

    public String name;
    /**
     * id, not name, is the primary key.
     */
    @PrimaryKey
    public int id;
    public String image;
}
