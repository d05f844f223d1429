package com.talbelix.data.storageUtils;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.storage.GeoFenceDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppRoomDatabase_Impl extends AppRoomDatabase {

    /**
     * Filled lazily by geoFenceDao; volatile so the unlocked first check sees a fully built DAO
     * published by another thread.
     */
    public volatile GeoFenceDao _geoFenceDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, meaning no shadow tables and no views, so only the GeoFence table
        // is watched for changes.
        HashMap<String, String> map = new HashMap<>(0);
        HashMap<String, Set<String>> map2 = new HashMap<>(0);
        return new InvalidationTracker(this, map, map2, "GeoFence");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) declares schema version 1 for this helper.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // geoFenceId is the TEXT primary key and must be non-null; latitude and longitude
                // are nullable TEXT, while radius (REAL) and exitError (INTEGER) are NOT NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `GeoFence` (`geoFenceId` TEXT NOT NULL, `latitude` TEXT, `longitude` TEXT, `radius` REAL NOT NULL, `exitError` INTEGER NOT NULL, PRIMARY KEY(`geoFenceId`))");
                SupportSQLiteDatabase db = database;
                // The master table keeps a single row with id 42, since INSERT OR REPLACE
                // overwrites it; Room reads its hash back to confirm the on-disk schema matches
                // this code.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This string is the same as the first one passed to RoomOpenHelper below; change both
                // together.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc354743f546294e020becbf6278164b')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // Only GeoFence is dropped; room_master_table is left in place.
                database.execSQL("DROP TABLE IF EXISTS `GeoFence`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
            }

            // Starts the change tracking that the observed GeoFence query waits on.
            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                mDatabase = database;
                internalInitInvalidationTracker(database);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Expected schema: five columns with geoFenceId alone at primary-key position 1,
                // and no foreign keys or indices.
                HashMap<String, TableInfo.Column> map = new HashMap<String, TableInfo.Column>(5);
                map.put("geoFenceId", new TableInfo.Column("geoFenceId", "TEXT", true, 1, null, 1));
                map.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
                map.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
                map.put("radius", new TableInfo.Column("radius", "REAL", true, 0, null, 1));
                map.put("exitError", new TableInfo.Column("exitError", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> set = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> set2 = new HashSet<TableInfo.Index>(0);
                TableInfo expected = new TableInfo("GeoFence", map, set, set2);
                SupportSQLiteDatabase db = database;
                // table_info gives one row per column, and each row becomes a Column keyed by name
                // so the found map can be compared column by column with the expected one.
                Cursor cursor = db.query("PRAGMA table_info(`GeoFence`)");
                HashMap<String, TableInfo.Column> map2 = new HashMap<String, TableInfo.Column>();
                try {
                    if (cursor.getColumnCount() > 0) {
                        int nameIndex = cursor.getColumnIndex("name");
                        int typeIndex = cursor.getColumnIndex("type");
                        int notNullIndex = cursor.getColumnIndex("notnull");
                        int pkIndex = cursor.getColumnIndex("pk");
                        int defaultValueIndex = cursor.getColumnIndex("dflt_value");
                        while (cursor.moveToNext()) {
                            String name = cursor.getString(nameIndex);
                            String type = cursor.getString(typeIndex);
                            // SQLite reports notnull as 0 or 1, and any non-zero value counts as
                            // NOT NULL.
                            boolean notNull = cursor.getInt(notNullIndex) != 0;
                            int primaryKey = cursor.getInt(pkIndex);
                            String defaultValue = cursor.getString(defaultValueIndex);
                            map2.put(name, new TableInfo.Column(name, type, notNull, primaryKey, defaultValue, 2));
                        }
                    }
                } finally {
                    cursor.close();
                }
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<TableInfo.ForeignKey>();
                // foreign_key_list returns one row per column of each key, and all rows of one key
                // share its id.
                Cursor cursor1 = db.query("PRAGMA foreign_key_list(`GeoFence`)");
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
                        // Only the row with seq 0 builds a key, so a key spanning several columns
                        // is added once; its column lists are gathered from the entries of
                        // columnList tied to the same id.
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
                        foreignKeys.add(new TableInfo.ForeignKey(cursor1.getString(tableColumnIndex),
                                cursor1.getString(onDeleteColumnIndex),
                                cursor1.getString(onUpdateColumnIndex), columnNames, referenceColumnNames));
                    }
                } finally {
                    cursor1.close();
                }
                // index_list is read only when its name, origin and unique columns all exist;
                // otherwise indices stays null.
                Cursor cursor2 = db.query("PRAGMA index_list(`GeoFence`)");
                HashSet<TableInfo.Index> indices = null;
                try {
                    int indexNameIndex = cursor2.getColumnIndex("name");
                    int originIndex = cursor2.getColumnIndex("origin");
                    int uniqueIndex = cursor2.getColumnIndex("unique");
                    if (indexNameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                        indices = new HashSet<TableInfo.Index>();
                        while (cursor2.moveToNext()) {
                            String origin = cursor2.getString(originIndex);
                            // Only indexes with origin "c", the ones made by CREATE INDEX, are
                            // compared; those SQLite builds for UNIQUE or PRIMARY KEY constraints
                            // are skipped.
                            if (!"c".equals(origin)) {
                                continue;
                            }
                            String name = cursor2.getString(indexNameIndex);
                            boolean unique = cursor2.getInt(uniqueIndex) == 1;
                            TableInfo.Index index = x0.c_2.b(db, name, unique);
                            // If any index cannot be read, the whole set becomes null rather than
                            // being left partly filled.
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
                TableInfo current = new TableInfo("GeoFence", map2, foreignKeys, indices);
                // On a mismatch the result is invalid, and its message carries both the expected
                // and the found schema.
                if (!expected.equals(current)) {
                    return new RoomOpenHelper.ValidationResult(false, "GeoFence(com.talbelix.data.storageUtils.GeoFence).\n"
                            + " Expected:\n" + expected + "\n"
                            + " Found:\n" + current);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "dc354743f546294e020becbf6278164b", "96a548b7b16f0e8654cd63d0395d8f30");
        // The helper is built from the context and database name in the configuration; a null
        // context throws here before the configured factory is asked to create the helper.
        Context context = config.context;
        String name = config.name;
        if (context == null)
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public void clearAllTables() {
        // Room's check throws when this is called on the main thread, unless main-thread queries
        // were allowed.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction; if it throws, setTransactionSuccessful is skipped
            // and endTransaction rolls the change back.
            beginTransaction();
            db.execSQL("DELETE FROM `GeoFence`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public GeoFenceDao geoFenceDao() {
        // Double-checked locking: once the DAO exists, the fast path skips the lock, and the
        // second check inside the lock stops two threads from each creating one.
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
