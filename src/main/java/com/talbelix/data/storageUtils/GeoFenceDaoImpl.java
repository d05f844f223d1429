/*
 * Data access for the GeoFence table on a Room database: inserting one row, deleting all rows,
 * streaming the whole table and looking up one row by id. Writes run inside database transactions,
 * using an insertion adapter or a shared delete statement, both built once in the constructor.
 * Reads map each cursor row onto a new GeoFence. The full-table read is a Flowable that reruns
 * whenever the table changes, while the id lookup is a Maybe that queries once per subscription.
 */
package com.talbelix.data.storageUtils;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.storage.GeoFence;
import app.storage.GeoFenceDao;

import h5.u_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unchecked")
public final class GeoFenceDaoImpl implements GeoFenceDao {
    /**
     * Shared by every query and write below; transactions and the change tracking behind the
     * Flowable both go through it.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<GeoFence> insertionAdapter;

    public final SharedSQLiteStatement deletionAdapter;

    public GeoFenceDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<GeoFence>(database) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT means a row whose geoFenceId already exists breaks the primary
                // key and fails the insert instead of replacing the old row.
                return "INSERT OR ABORT INTO `GeoFence` (`geoFenceId`,`latitude`,`longitude`,`radius`,`exitError`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GeoFence value) {
                // Bind positions 1 to 5 follow the column order in the INSERT; a null id is bound
                // as NULL, which the NOT NULL primary key then rejects.
                if (value.getGeoFenceId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGeoFenceId());
                }

                if (value.getLatitude() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLatitude());
                }

                if (value.getLongitude() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLongitude());
                }

                // Radius is stored as REAL and is read back with getFloat.
                stmt.bindDouble(4, value.getRadius());

                stmt.bindLong(5, value.getIsExitError());
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Built once and reused: acquire hands out the compiled DELETE, and release returns it for
        // the next call.
        this.deletionAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM GeoFence";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public void insertGeoFence(GeoFence geoFence) {
        // Room's check rejects calls made from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(geoFence);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAllGeoFences() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = deletionAdapter.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released after the transaction ends, whether or not the delete
            // succeeded, so the next call can reuse it.
            deletionAdapter.release(stmt);
        }
    }

    @Override
    public me.d_2<List<GeoFence>> getAllGeoFences() {
        // One argument-free statement serves every rerun of the callable, so it is released only
        // when the callable is finalized.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM GeoFence", 0);
        RoomDatabase db = database;
        String[] tableNames = {"GeoFence"};
        Callable<List<GeoFence>> callable = new Callable<List<GeoFence>>() {
            @Override
            public List<GeoFence> call() throws Exception {
                Cursor cursor = DBUtil.query(GeoFenceDaoImpl.this.database, statement, false, null);
                ArrayList<GeoFence> list;
                try {
                    int geoFenceIdIndex = u_2.i(cursor, "geoFenceId");
                    int latitudeIndex = u_2.i(cursor, "latitude");
                    int longitudeIndex = u_2.i(cursor, "longitude");
                    int radiusIndex = u_2.i(cursor, "radius");
                    int exitErrorIndex = u_2.i(cursor, "exitError");
                    // Capacity matches the row count; an empty table yields an empty list, not
                    // null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        GeoFence geoFence = new GeoFence();
                        geoFence.setGeoFenceId(cursor.getString(geoFenceIdIndex));
                        geoFence.setLatitude(cursor.getString(latitudeIndex));
                        geoFence.setLongitude(cursor.getString(longitudeIndex));
                        geoFence.setRadius(cursor.getFloat(radiusIndex));
                        geoFence.setIsExitError(cursor.getInt(exitErrorIndex));
                        list.add(geoFence);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                statement.release();
            }
        };
        // Re-run the query on the database's executor whenever the GeoFence table changes
        return new me.d_2<>(RxRoom.createFlowable(db, tableNames, callable));
    }

    @Override
    public io.reactivex.Maybe<GeoFence> getGeoFenceById(String geoFenceId) {
        // Nothing runs until subscription, and each subscription acquires and binds its own
        // statement, which the finally below releases.
        return io.reactivex.Maybe.fromCallable(() -> {
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM GeoFence WHERE geoFenceId = ?", 1);
            if (geoFenceId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, geoFenceId);
            }
            Cursor cursor = DBUtil.query(database, statement, false, null);
            try {
                // With no matching row the callable returns null, which makes Maybe.fromCallable
                // complete with no value; when rows exist, only the first is read.
                if (!cursor.moveToFirst()) {
                    return null;
                }
                GeoFence geoFence = new GeoFence();
                geoFence.setGeoFenceId(cursor.getString(u_2.i(cursor, "geoFenceId")));
                geoFence.setLatitude(cursor.getString(u_2.i(cursor, "latitude")));
                geoFence.setLongitude(cursor.getString(u_2.i(cursor, "longitude")));
                geoFence.setRadius(cursor.getFloat(u_2.i(cursor, "radius")));
                geoFence.setIsExitError(cursor.getInt(u_2.i(cursor, "exitError")));
                return geoFence;
            } finally {
                cursor.close();
                statement.release();
            }
        });
    }
}
