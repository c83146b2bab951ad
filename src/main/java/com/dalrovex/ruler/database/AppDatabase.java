package com.dalrovex.ruler.database;

import dao.PointDao;

import android.content.Context;

import p0.F_2;
import p0.z_2;

public abstract class AppDatabase extends F_2 {
    public static AppDatabase instance;

    public abstract PointDao getMeasurementDao();

    /**
     * This lazily builds one shared "ruler-database" instance. It is synchronized so that
     * concurrent first callers get the same object.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = (AppDatabase) z_2.a(context, AppDatabase.class, "ruler-database")
                    .b();
        }
        return instance;
    }
}
