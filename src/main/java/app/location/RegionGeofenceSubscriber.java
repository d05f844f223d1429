/*
 * Turns the region response into geofences. When the response has no error flag, it registers one
 * geofence for the returned region, re-adds every stored geofence through a GeofenceResultConsumer
 * in mode 0, and starts sending the returned shapes through sendDistance.
 */
package app.location;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.talbelix.data.storageUtils.GeoFenceDaoImpl;
import com.talbelix.parkstreet.view.salesvisitsurvey.geofencing.GeofenceBroadcastReceiver;

import java.util.ArrayList;
import java.util.Objects;

import app.feed.MapResponse;

import app.usecase.EmptySubscriber;

import com.google.android.gms.internal.location.zzbh;

import app.storage.DatabaseHolder;

public class RegionGeofenceSubscriber extends EmptySubscriber {
    public final LocationTracker tracker;

    public RegionGeofenceSubscriber(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onNext(Object t) {
        MapResponse mapResponse = (MapResponse) t;
        // A response flagged with an error skips all three steps, including the stored-geofence
        // re-add.
        if (!mapResponse.getHasError()) {
            GeofenceManager instance = GeofenceManager.getInstance();
            Objects.requireNonNull(instance);
            if (mapResponse.getData() != null) {
                GeofencingClient client = instance.client;

                ArrayList<zzbh> geofences = new ArrayList<>();
                ArrayList arrayList = new ArrayList();

                if (mapResponse.getData() != null) {
                    // With this fixed id, every response registers its region under the same
                    // request id, so a new region replaces the earlier one.
                    String geoFenceId = "region_key";
                    double latitude = mapResponse.getData().latitude;
                    double longitude = mapResponse.getData().longitude;

                    // The radius arrives as a double and is narrowed to the float a geofence
                    // takes.
                    float radius = (float) mapResponse.getData().radius;
                    arrayList.add(new zzbh(geoFenceId, 3, (short) 1, latitude, longitude, radius, -1L, 0, -1));
                }

                if (!arrayList.isEmpty()) {
                    for (Geofence geofence : (ArrayList<Geofence>) arrayList) {
                        if (geofence != null) {
                            b.d_2.i(geofence, "geofence can't be null.");
                            b.d_2.b(geofence instanceof zzbh, "Geofence must be created using Geofence.Builder.");
                            geofences.add((zzbh) geofence);
                        }
                    }
                }
                b.d_2.b(!geofences.isEmpty(), "No geofence has been added to this request.");
                GeofencingRequest request = new GeofencingRequest.Builder().addGeofences(new ArrayList<Geofence>(geofences)).setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER).build();
                Intent intent = new Intent(instance.context, GeofenceBroadcastReceiver.class);
                // Same receiver intent and request code 0 as in GeofenceResultConsumer, so region
                // and stored geofences share one PendingIntent.
                client.addGeofences(request, PendingIntent.getBroadcast(instance.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            }
            // Runs whenever the response has no error, even with null data, so the stored
            // geofences removed by LocationUpdateCallback are registered again.
            GeofenceManager instance2 = GeofenceManager.getInstance();
            oe.b_2 subscription = new oe.b_2();
            subscription.a(
                    ((GeoFenceDaoImpl) DatabaseHolder.getInstance(instance2.context).database.geoFenceDao()).getAllGeoFences()
                            .e(ff.a_2.b)
                            .a(ne.a_2.a())
                            .b(new GeofenceResultConsumer(instance2, subscription, 0))
            );

            if (mapResponse.getData() != null) {
                // The shapes list is passed as is, and GeofenceRemovalSubscriber shrinks it as
                // each entry gets a reply.
                LocationTracker.sendDistance(tracker, mapResponse.getData().shapes);
            }
        }
    }

    /**
     * Request failures are dropped: no geofences are added and no shapes are sent.
     */
    @Override
    public void onError(Throwable e) {
    }
}
