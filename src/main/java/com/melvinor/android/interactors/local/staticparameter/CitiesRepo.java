/*
 * Holds one Room row of the cities table in public fields: Room can build it empty, and the
 * four-argument constructor fills every column.
 */
package com.melvinor.android.interactors.local.staticparameter;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One row of the cities table.
 */
@Entity(tableName = "cities")
public class CitiesRepo {

    public CitiesRepo() {}

    public CitiesRepo(int id, String name, int province_id, String code) {
        this.id = id;
        this.name = name;
        this.province_id = province_id;
        this.code = code;
    }

    /**
     * id alone is the primary key, and province_id is a plain int column.
     */
    @PrimaryKey
    public int id;
    public String name;
    public int province_id;
    public String code;
}
