/*
 * Hands out one Room database per process: getInstance builds it through buildDatabase on the
 * first call and returns that same object afterwards.
 */
package com.melvinor.android.interactors.local.staticparameter;

import android.content.Context;

public abstract class PlaceTypeDatabase extends android.arch.persistence.room.RoomDatabase {

    private static volatile PlaceTypeDatabase instance;

    /**
     * Synchronized so two threads making the first call together cannot both build a database.
     */
    static synchronized PlaceTypeDatabase getInstance(Context context) {
        if (instance == null) {
            instance = buildDatabase(context);
        }
        return instance;
    }

    // Opens the app's Room database holding the static parameter tables
    private static PlaceTypeDatabase buildDatabase(final Context context) {
        // fallbackToDestructiveMigration means a version change drops and recreates the tables, so
        // their rows are lost.
        return android.arch.persistence.room.Room.databaseBuilder(context,
                PlaceTypeDatabase.class,
                "Melvinor.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    abstract public StaticParameterDao getStaticParameterDao();
}
