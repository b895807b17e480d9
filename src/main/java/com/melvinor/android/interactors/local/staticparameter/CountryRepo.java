package com.melvinor.android.interactors.local.staticparameter;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One row of the country table; the key is country_id, not name.
 */
@Entity(tableName = "country")
public class CountryRepo {

    public CountryRepo(String name, int country_id, String english_name) {
        this.name = name;
        this.country_id = country_id;
        this.english_name = english_name;
    }

    public String name;
    @PrimaryKey
    public int country_id;
    public String english_name;
}
