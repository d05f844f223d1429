/*
 * Keeps one Room database per process, built from the first Context passed to getInstance under a
 * fixed database name. getInstance is synchronized, so concurrent first calls build it only once.
 */
package app.storage;

import android.content.Context;

import androidx.room.Room;

import com.talbelix.data.storageUtils.AppRoomDatabase;

public class DatabaseHolder {

    public AppRoomDatabase database;

    public static DatabaseHolder instance;

    public DatabaseHolder(Context context) {
        this.database = Room.databaseBuilder(context,
                AppRoomDatabase.class, "ParkStreetDb")
                .build();
    }

    public static synchronized DatabaseHolder getInstance(Context context) {
        // Later calls ignore their context argument and return the instance built by the first
        // call.
        if (instance == null) {
            instance = new DatabaseHolder(context);
        }
        return instance;
    }
}
