/*
 * Declares the cart's four Room tables (items, addresses, freights and observations), with
 * DataTypeConverter for fields SQLite cannot store directly. getInstance hands out one lazily
 * built instance per process, and callers reach the tables only through cartDAO.
 */
package com.telravia.vesti.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.telravia.vesti.rest.models.api.Address;
import com.telravia.vesti.rest.models.api.BrandSalesItem;
import com.telravia.vesti.rest.models.api.Freight;
import com.telravia.vesti.rest.models.api.Observation;
import com.telravia.vesti.util.DataTypeConverter;

/**
 * The app's cart database. Room finds its implementation, AppDatabase_Impl, by name.
 */
@Database(entities = {BrandSalesItem.class, Address.class, Freight.class, Observation.class}, version = 1, exportSchema = false)
@TypeConverters({DataTypeConverter.class})
public abstract class AppDatabase extends RoomDatabase {
    // Changing this file name opens a fresh, empty cart.
    private static final String DATABASE_NAME = "vesti-cart.db";
    // volatile so a thread that skips the lock in getInstance still sees a fully built database.
    private static volatile AppDatabase instance;

    public abstract CartDAO cartDAO();

    /**
     * The one database of this process. Main-thread queries are allowed because the screens read
     * the instant count and save quantity changes from the UI thread.
     */
    public static AppDatabase getInstance(Context context) {
        // The first check avoids the lock on every later call; the second, under the lock, stops
        // two threads from each building a database.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an activity alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
