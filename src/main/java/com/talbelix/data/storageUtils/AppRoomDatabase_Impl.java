package com.talbelix.data.storageUtils;

import android.content.Context;
import android.database.Cursor;

import androidx.room.d_2;
import androidx.room.f_2;

import app.storage.GeoFenceDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppRoomDatabase_Impl extends AppRoomDatabase {

    /**
     * Volatile so the unlocked read in geoFenceDao() sees a fully built DAO.
     */
    public volatile GeoFenceDao _geoFenceDao;

    /**
     * Change tracking covers only the GeoFence table; both maps are empty.
     */
    @Override
    public d_2 c() {
        HashMap<String, String> map = new HashMap<>(0);
        HashMap<String, Set<String>> map2 = new HashMap<>(0);
        return new d_2(this, map, map2, "GeoFence");
    }

    @Override
    public y0.b_2 d(androidx.room.a_2 config) {
        f_2 callback = new f_2(config, new f_2.a_2(1) {
            // Creates the schema. The column definitions must match the expected map in b(), or
            // validation fails on every open.
            @Override
            public void a(y0.a_2 database) {
                ((z0.a_2) database).d.execSQL("CREATE TABLE IF NOT EXISTS `GeoFence` (`geoFenceId` TEXT NOT NULL, `latitude` TEXT, `longitude` TEXT, `radius` REAL NOT NULL, `exitError` INTEGER NOT NULL, PRIMARY KEY(`geoFenceId`))");
                z0.a_2 db = (z0.a_2) database;
                db.d.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This string is the same as the first one passed to f_2 below; change both
                // together.
                db.d.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc354743f546294e020becbf6278164b')");
            }

            @Override
            public f_2.b_2 b(y0.a_2 database) {
                HashMap<String, x0.c_2.a_2> map = new HashMap<String, x0.c_2.a_2>(5);
                map.put("geoFenceId", new x0.c_2.a_2("geoFenceId", "TEXT", true, 1, null, 1));
                map.put("latitude", new x0.c_2.a_2("latitude", "TEXT", false, 0, null, 1));
                map.put("longitude", new x0.c_2.a_2("longitude", "TEXT", false, 0, null, 1));
                map.put("radius", new x0.c_2.a_2("radius", "REAL", true, 0, null, 1));
                map.put("exitError", new x0.c_2.a_2("exitError", "INTEGER", true, 0, null, 1));
                // The expected table has no foreign keys and an empty index set.
                HashSet<x0.c_2.b_2> set = new HashSet<x0.c_2.b_2>(0);
                HashSet<x0.c_2.d_2> set2 = new HashSet<x0.c_2.d_2>(0);
                x0.c_2 expected = new x0.c_2("GeoFence", map, set, set2);
                z0.a_2 db = (z0.a_2) database;
                Cursor cursor = db.t("PRAGMA table_info(`GeoFence`)");
                HashMap<String, x0.c_2.a_2> map2 = new HashMap<String, x0.c_2.a_2>();
                try {
                    // A missing table yields no columns, so map2 stays empty and the comparison
                    // fails.
                    if (cursor.getColumnCount() > 0) {
                        int nameIndex = cursor.getColumnIndex("name");
                        int typeIndex = cursor.getColumnIndex("type");
                        int notNullIndex = cursor.getColumnIndex("notnull");
                        int pkIndex = cursor.getColumnIndex("pk");
                        int defaultValueIndex = cursor.getColumnIndex("dflt_value");
                        while (cursor.moveToNext()) {
                            String name = cursor.getString(nameIndex);
                            String type = cursor.getString(typeIndex);
                            // SQLite reports notnull as an integer; any nonzero value means true.
                            boolean notNull = cursor.getInt(notNullIndex) != 0;
                            int primaryKey = cursor.getInt(pkIndex);
                            String defaultValue = cursor.getString(defaultValueIndex);
                            map2.put(name, new x0.c_2.a_2(name, type, notNull, primaryKey, defaultValue, 2));
                        }
                    }
                } finally {
                    // The cursor is closed even if reading a row throws.
                    cursor.close();
                }
                HashSet<x0.c_2.b_2> foreignKeys = new HashSet<x0.c_2.b_2>();
                Cursor cursor1 = db.t("PRAGMA foreign_key_list(`GeoFence`)");
                try {
                    int idColumnIndex = cursor1.getColumnIndex("id");
                    int seqColumnIndex = cursor1.getColumnIndex("seq");
                    int tableColumnIndex = cursor1.getColumnIndex("table");
                    int onDeleteColumnIndex = cursor1.getColumnIndex("on_delete");
                    int onUpdateColumnIndex = cursor1.getColumnIndex("on_update");
                    List<x0.c_2.c_3> columnList = x0.c_2.a(cursor1);
                    int count = cursor1.getCount();
                    for (int i = 0; i < count; i++) {
                        cursor1.moveToPosition(i);
                        // A composite key has one row per column. Only the seq 0 row builds the
                        // key, and its columns are gathered from columnList by id.
                        if (cursor1.getInt(seqColumnIndex) != 0) {
                            continue;
                        }
                        int id = cursor1.getInt(idColumnIndex);
                        ArrayList<String> columnNames = new ArrayList<String>();
                        ArrayList<String> referenceColumnNames = new ArrayList<String>();
                        for (x0.c_2.c_3 column : columnList) {
                            if (column.d == id) {
                                columnNames.add(column.f);
                                referenceColumnNames.add(column.g);
                            }
                        }
                        foreignKeys.add(new x0.c_2.b_2(cursor1.getString(tableColumnIndex),
                                cursor1.getString(onDeleteColumnIndex),
                                cursor1.getString(onUpdateColumnIndex), columnNames, referenceColumnNames));
                    }
                } finally {
                    cursor1.close();
                }
                Cursor cursor2 = db.t("PRAGMA index_list(`GeoFence`)");
                // Stays null if index_list lacks any expected column.
                HashSet<x0.c_2.d_2> indices = null;
                try {
                    int indexNameIndex = cursor2.getColumnIndex("name");
                    int originIndex = cursor2.getColumnIndex("origin");
                    int uniqueIndex = cursor2.getColumnIndex("unique");
                    if (indexNameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                        indices = new HashSet<x0.c_2.d_2>();
                        while (cursor2.moveToNext()) {
                            String origin = cursor2.getString(originIndex);
                            // Only indexes with origin "c" are compared; indexes created for
                            // UNIQUE or PRIMARY KEY are skipped.
                            if (!"c".equals(origin)) {
                                continue;
                            }
                            String name = cursor2.getString(indexNameIndex);
                            boolean unique = cursor2.getInt(uniqueIndex) == 1;
                            x0.c_2.d_2 index = x0.c_2.b(db, name, unique);
                            // One unreadable index discards the whole set rather than comparing a
                            // partial one.
                            if (index == null) {
                                indices = null;
                                break;
                            }
                            indices.add(index);
                        }
                    }
                } finally {
                    cursor2.close();
                }
                x0.c_2 current = new x0.c_2("GeoFence", map2, foreignKeys, indices);
                if (!expected.equals(current)) {
                    return new f_2.b_2(false, "GeoFence(com.talbelix.data.storageUtils.GeoFence).\n"
                            + " Expected:\n" + expected + "\n"
                            + " Found:\n" + current);
                }
                return new f_2.b_2(true, null);
            }
        }, "dc354743f546294e020becbf6278164b", "96a548b7b16f0e8654cd63d0395d8f30");
        Context context = config.b;
        String name = config.c;
        // Fails before any configuration is built when no context is set.
        if (context == null)
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        y0.b_2.b_3 configuration = new y0.b_2.b_3(context, name, callback);
        return config.a.a(configuration);
    }

    @Override
    public GeoFenceDao geoFenceDao() {
        // Double-checked locking: the first check avoids the lock once the DAO exists, and the
        // second prevents two instances.
        if (_geoFenceDao != null) {
            return _geoFenceDao;
        } else {
            synchronized (this) {
                if (_geoFenceDao == null) {
                    _geoFenceDao = new GeoFenceDaoImpl(this);
                }
                return _geoFenceDao;
            }
        }
    }
}
