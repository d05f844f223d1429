/*
 * Callable that runs a prepared GeoFence query against the DAO's database and maps the first
 * result row to a GeoFence. It is built with the DAO and a statement ready to run. Each call opens
 * and closes its own cursor, while the statement is released only when the object is finalized, so
 * one instance can be called repeatedly.
 */
package com.talbelix.data.storageUtils;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.storage.GeoFence;

import h5.u_2;

import java.util.concurrent.Callable;

public class GeoFenceFirstQuery implements Callable<GeoFence> {
    public final GeoFenceDaoImpl dao;

    /**
     * Owned by this object: each call reuses it, and only finalize releases it.
     */
    public final RoomSQLiteQuery statement;

    public GeoFenceFirstQuery(GeoFenceDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public GeoFence call() throws Exception {
        GeoFence _result = null;
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            final int _cursorIndexOfGeoFenceId = u_2.i(_cursor, "geoFenceId");
            final int _cursorIndexOfLatitude = u_2.i(_cursor, "latitude");
            final int _cursorIndexOfLongitude = u_2.i(_cursor, "longitude");
            final int _cursorIndexOfRadius = u_2.i(_cursor, "radius");
            final int _cursorIndexOfIsExitError = u_2.i(_cursor, "exitError");
            // Rows after the first are ignored, and each column goes to its matching setter, with
            // exitError going through setIsExitError.
            if(_cursor.moveToFirst()) {
                final GeoFence _tmp;
                _tmp = new GeoFence();
                final String _tmpGeoFenceId;
                _tmpGeoFenceId = _cursor.getString(_cursorIndexOfGeoFenceId);
                _tmp.setGeoFenceId(_tmpGeoFenceId);
                final String _tmpLatitude;
                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                _tmp.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                _tmp.setLongitude(_tmpLongitude);
                final float _tmpRadius;
                _tmpRadius = _cursor.getFloat(_cursorIndexOfRadius);
                _tmp.setRadius(_tmpRadius);
                final int _tmpIsExitError;
                _tmpIsExitError = _cursor.getInt(_cursorIndexOfIsExitError);
                _tmp.setIsExitError(_tmpIsExitError);
                _result = _tmp;
            }
            // An empty result throws EmptyResultSetException instead of returning null; the
            // message includes the query's SQL.
            if(_result==null) {
                throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
            }
            return _result;
        } finally {
            // The cursor is closed both on success and when the empty-result exception is thrown;
            // the statement is kept for later calls.
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        statement.release();
    }
}
