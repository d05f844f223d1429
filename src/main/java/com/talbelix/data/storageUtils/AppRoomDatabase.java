/*
 * Room database base class exposing one accessor for the GeoFence DAO.
 */
package com.talbelix.data.storageUtils;

import androidx.room.RoomDatabase;

import app.storage.GeoFenceDao;

public abstract class AppRoomDatabase extends RoomDatabase {
    public abstract GeoFenceDao geoFenceDao();
}
