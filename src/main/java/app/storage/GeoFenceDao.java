package app.storage;

import java.util.List;

/**
 * The Room DAO of the stored geofences (table GeoFence); GeoFenceDaoImpl is its generated code.
 */
public interface GeoFenceDao {

    /** All rows, emitted again whenever the table changes. */
    me.d_2<List<GeoFence>> getAllGeoFences();

    void insertGeoFence(GeoFence geoFence);

    void deleteAllGeoFences();
    /** The row of one geofence; completes empty when there is none. */
    io.reactivex.Maybe<GeoFence> getGeoFenceById(String geoFenceId);
}
