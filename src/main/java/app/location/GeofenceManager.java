/*
 * Keeps one shared manager, created on the first getInstance call, which holds the context and
 * geofencing client for the location classes. removeStoredGeofences reads every stored geofence
 * from the database. It passes the list to a GeofenceResultConsumer in mode 1, which removes those
 * geofences from the client and then disposes the subscription.
 */
package app.location;

import android.content.Context;

import com.google.android.gms.location.GeofencingClient;
import com.talbelix.data.storageUtils.GeoFenceDaoImpl;

import app.storage.DatabaseHolder;

/**
 * A process-wide holder of the context and geofencing client. Both fields are set from outside
 * before removeStoredGeofences is called.
 */
public class GeofenceManager {
    public static GeofenceManager instance;
    public Context context;
    public GeofencingClient client;

    public static GeofenceManager getInstance() {
        if (instance == null) {
            instance = new GeofenceManager();
        }
        return instance;
    }

    public void removeStoredGeofences() {
        final oe.b_2 subscription = new oe.b_2();
        subscription.a(
                ((GeoFenceDaoImpl) DatabaseHolder.getInstance(context).database.geoFenceDao()).getAllGeoFences()
                        .e(ff.a_2.b)
                        .a(ne.a_2.a())
                        .b(new GeofenceResultConsumer(this, subscription, 1))
        );
    }


}
