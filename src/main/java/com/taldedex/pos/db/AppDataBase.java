/*
 * Declares the Room database with its three DAOs and hands out one lazily built shared instance
 * through getInstance.
 */
package com.taldedex.pos.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDataBase extends RoomDatabase {
    private static AppDataBase INSTANCE;

    public abstract DeviceSettingsDao deviceSettingsDao();

    public abstract OrderListDbDao orderListDbDao();

    public abstract PrinterDBDao printerDBDao();

    public static AppDataBase getInstance(Context context) {
        if (INSTANCE == null) {
            // The instance keeps the application context, not the caller's. Queries may run on the
            // main thread, and when no migration matches a version change, Room drops and
            // recreates the tables, losing stored rows.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "TALDEDEX_POS_DB").allowMainThreadQueries().fallbackToDestructiveMigration().build();
        }
        return INSTANCE;
    }
}
