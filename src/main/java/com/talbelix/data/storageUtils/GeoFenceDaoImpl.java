package com.talbelix.data.storageUtils;

import android.database.Cursor;

import androidx.room.e_2;
import androidx.room.g_2;
import androidx.room.h_2;

import app.storage.GeoFence;
import app.storage.GeoFenceDao;

import h5.u_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import reactive.core.p_2;

import v0.d_2;

import z0.f_2;

/**
 * Room DAO for GeoFence rows: insert, delete-all and an observable query of all rows.
 */
@SuppressWarnings("unchecked")
public final class GeoFenceDaoImpl implements GeoFenceDao {
    public final e_2 database;

    public final v0.a_2<GeoFence> insertionAdapter;

    public final d_2 deletionAdapter;

    public GeoFenceDaoImpl(e_2 database) {
        this.database = database;
        this.insertionAdapter = new v0.a_2<GeoFence>(database) {
            @Override
            public String c() {
                // OR ABORT makes a duplicate geoFenceId abort the insert instead of replacing the
                // existing row.
                return "INSERT OR ABORT INTO `GeoFence` (`geoFenceId`,`latitude`,`longitude`,`radius`,`exitError`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void e(f_2 stmt, GeoFence value) {
                if (value.getGeoFenceId() == null) {
                    stmt.d.bindNull(1);
                } else {
                    stmt.d.bindString(1, value.getGeoFenceId());
                }

                if (value.getLatitude() == null) {
                    stmt.d.bindNull(2);
                } else {
                    stmt.d.bindString(2, value.getLatitude());
                }

                if (value.getLongitude() == null) {
                    stmt.d.bindNull(3);
                } else {
                    stmt.d.bindString(3, value.getLongitude());
                }

                // Radius is stored as REAL and read back as a float.
                stmt.d.bindDouble(4, value.getRadius());

                stmt.d.bindLong(5, value.getIsExitError());
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deletionAdapter = new d_2(database) {
            @Override
            public String c() {
                // There is no WHERE clause, so every row is removed.
                return "DELETE FROM GeoFence";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public me.d_2<List<GeoFence>> getAllGeoFences() {
        v0.b_2 statement = v0.b_2.N("SELECT * FROM GeoFence", 0);
        e_2 db = database;
        String[] tableNames = {"GeoFence"};
        Callable<List<GeoFence>> callable = new Callable<List<GeoFence>>() {
            @Override
            public List<GeoFence> call() throws Exception {
                Cursor cursor = x0.b_2.a(GeoFenceDaoImpl.this.database, statement, false, null);
                ArrayList<GeoFence> list;
                try {
                    int geoFenceIdIndex = u_2.i(cursor, "geoFenceId");
                    int latitudeIndex = u_2.i(cursor, "latitude");
                    int longitudeIndex = u_2.i(cursor, "longitude");
                    int radiusIndex = u_2.i(cursor, "radius");
                    int exitErrorIndex = u_2.i(cursor, "exitError");
                    // Sized from the row count; an empty table yields an empty list, never null.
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
                statement.Q();
            }
        };
        Object nothing = v0.c_2.a;
        // Re-run the query on the database's executor whenever the GeoFence table changes
        p_2 scheduler = ff.a_2.a(db.b);
        ve.a_2 maybe = new ve.a_2<>(callable);
        g_2 onSubscribe = new g_2(tableNames, db);
        me.a_2 mode = me.a_2.LATEST;
        int bufferSize = me.d_2.a_5;
        Objects.requireNonNull(mode, "mode is null");
        me.d_2 flowable = new ue.b_2<>(onSubscribe, mode).e(scheduler);
        me.d_2 observed = new ue.g_2<>(flowable, scheduler).a(scheduler);
        h_2 function = new h_2(maybe);
        // Integer.MAX_VALUE places no limit on concurrent query runs.
        re.b_2.a(Integer.MAX_VALUE, "maxConcurrency");
        return new ue.c_2<>(observed, function, false, Integer.MAX_VALUE);
    }
}
