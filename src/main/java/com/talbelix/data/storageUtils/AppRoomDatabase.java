package com.talbelix.data.storageUtils;

import androidx.room.e_2;

import app.storage.GeoFenceDao;

/**
 * Room database base type; subclasses must supply the GeoFence DAO accessor.
 */
public abstract class AppRoomDatabase extends e_2 {
    public abstract GeoFenceDao geoFenceDao();
}
