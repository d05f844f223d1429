/*
 * Handles the list of stored geofences read from the database. Mode 0 turns each stored entry into
 * a geofence and registers them all with the manager's client, with a broadcast to
 * GeofenceBroadcastReceiver; any other mode removes them by id. Both paths skip a null or empty
 * list and then dispose the subscription passed in.
 */
package app.location;

import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingApi;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.talbelix.parkstreet.view.salesvisitsurvey.geofencing.GeofenceBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.storage.GeoFence;

import com.google.android.gms.internal.location.zzbh;


public final class GeofenceResultConsumer implements pe.b_2 {
    public final int mode;
    public final GeofenceManager manager;
    public final oe.b_2 subscription;

    public GeofenceResultConsumer(GeofenceManager manager, oe.b_2 subscription, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.subscription = subscription;
    }

    // mode 0 adds the stored geofences, any other mode removes them
    @Override
    public final void accept(Object t) {
        switch (mode) {
            case 0: {
                GeofenceManager manager = this.manager;
                oe.b_2 subscription = this.subscription;
                List geofences = (List) t;
                Objects.requireNonNull(manager);
                // A null or empty list skips straight to dispose, so no add request is built.
                if (!(geofences == null || geofences.isEmpty())) {
                    GeofencingClient client = manager.client;

                    ArrayList<zzbh> geofences2 = new ArrayList<>();
                    ArrayList arrayList = new ArrayList();

                    if (!geofences.isEmpty()) {
                        for (GeoFence next : (List<GeoFence>) geofences) {
                            if (next != null) {
                                String geoFenceId = next.getGeoFenceId();
                                // Coordinates are stored as strings. A value that is not a number
                                // makes parseDouble throw NumberFormatException, which leaves
                                // accept before dispose.
                                double latitude = Double.parseDouble(next.getLatitude());
                                double longitude = Double.parseDouble(next.getLongitude());
                                float radius = next.getRadius();
                                // A null id aborts the whole batch with IllegalArgumentException,
                                // after earlier entries were built but before any is registered.
                                if (geoFenceId == null) {
                                    throw new IllegalArgumentException("Request ID not set.");
                                }
                                arrayList.add(new zzbh(geoFenceId, 3, (short) 1, latitude, longitude, radius, -1L, 0, -1));
                                Log.e("GeoFenceHelper::", "GeoFenceId:" + next.getGeoFenceId());
                            }
                        }
                    }

                    // Null stored entries were already skipped above, so a stored list of only
                    // nulls leaves this copy empty.
                    if (!arrayList.isEmpty()) {
                        for (Geofence geofence : (ArrayList<Geofence>) arrayList) {
                            if (geofence != null) {
                                b.d_2.b(geofence instanceof zzbh, "Geofence must be created using Geofence.Builder.");
                                geofences2.add((zzbh) geofence);
                            }
                        }
                    }
                    b.d_2.b(!geofences2.isEmpty(), "No geofence has been added to this request.");
                    // With enter as the initial trigger, a device already inside a geofence when
                    // it is added gets an enter event at once.
                    GeofencingRequest request = new GeofencingRequest.Builder().addGeofences(new ArrayList<Geofence>(geofences2)).setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER).build();
                    Intent intent = new Intent(manager.context, GeofenceBroadcastReceiver.class);
                    // RegionGeofenceSubscriber uses the same receiver intent with request code 0,
                    // so both resolve to one PendingIntent, and FLAG_UPDATE_CURRENT refreshes it.
                    client.addGeofences(request, PendingIntent.getBroadcast(manager.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
                // Reached only when nothing above threw.
                subscription.dispose();
                return;
            }

            default: {
                GeofenceManager manager = this.manager;
                oe.b_2 subscription = this.subscription;
                List geofences = (List) t;
                Objects.requireNonNull(manager);
                if (!(geofences == null || geofences.isEmpty())) {
                    // Ids are taken as stored, one per entry, in list order.
                    ArrayList<String> geofenceIds = new ArrayList<>();

                    for (GeoFence geoFence : (List<GeoFence>) geofences) {
                        String geoFenceId = geoFence.getGeoFenceId();
                        geofenceIds.add(geoFenceId);
                    }
                    GoogleApi<?> geofencingClient = manager.client;
                    // The client must already be set, which LocationUpdateCallback does before
                    // starting this read; otherwise requireNonNull throws here.
                    Objects.requireNonNull(geofencingClient);
                    GeofencingApi geofencingApi = LocationServices.GeofencingApi;
                    b.d_2.b(!geofenceIds.isEmpty(), "Geofences must contains at least one id.");
                    // Removal is by request id, so only geofences registered under these stored
                    // ids go away and any others stay registered.
                    manager.client.removeGeofences(geofenceIds);
                }
                subscription.dispose();
                return;
            }
        }
    }
}
