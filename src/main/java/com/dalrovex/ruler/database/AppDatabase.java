/*
 * Keeps one Room database named ruler-database per process; getInstance is synchronized so
 * concurrent first calls build it once, and later calls return that instance whatever context they
 * pass.
 */
package com.dalrovex.ruler.database;

import dao.PointDao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public abstract PointDao getMeasurementDao();

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context, AppDatabase.class, "ruler-database")
                    .build();
        }
        return instance;
    }
}
