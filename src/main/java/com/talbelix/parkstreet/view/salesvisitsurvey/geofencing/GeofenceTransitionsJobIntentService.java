/*
 * Handles geofence transitions queued by the broadcast receiver and reports each triggering
 * geofence to a survey API, one request at a time. onHandleWork parses the GeofencingEvent and
 * builds the requesters from the application's AppComponent on first use. It then resets the
 * cursor for the event's kind and starts processEntries or processExits. Each of these reads the
 * geofence at its cursor and sends a request built by buildSurveyJson. When that request finishes,
 * its callback calls the method again, so geofences are reported in list order. A geofence with id
 * "region_key" sends no request; leaving it restarts location updates when permission is held.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey.geofencing;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.feed.BaseResponse;

import app.location.LocationTracker;

import app.util2.Logger;

import androidx.core.app.JobIntentService;

import app.usecase.EmptySubscriber;
import app.usecase.GeoFenceExitRequest;
import app.usecase.ItemRequest;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.talbelix.parkstreet.AndroidApplication;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.di.AppComponent;
import app.usecase.SurveyRequest;

public class GeofenceTransitionsJobIntentService extends JobIntentService {

    /**
     * Built in onHandleWork around a SurveyRequest. On a "region_key" exit it checks location
     * permission and starts location updates.
     */
    public LocationTracker regionCache;

    /**
     * Sends entry reports; also given to regionCache as its entryRequest.
     */
    public ItemRequest entryRequester;

    /**
     * Sends exit reports for every geofence except "region_key".
     */
    public GeoFenceExitRequest exitRequester;

    /**
     * Both cursors start at 0 and go back to 0 for each new event of their kind. Otherwise they
     * only increase, and a later call continues from the current position, not from 0.
     */
    public int entryIndex = 0;
    public int exitIndex = 0;

    /**
     * The geofencing event of the intent: entries are reported with entryRequester, exits with
     * exitRequester (both built from the app's component on first use).
     */
    @Override
    protected void onHandleWork(Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        // A null event, or one with an error, is logged and dropped, so neither cursor changes.
        // The log holds the error code when there is one.
        if (event == null || event.hasError()) {
            Logger.error("GeoFence", event == null ? "no event" : String.valueOf(event.getErrorCode()));
            return;
        }
        // entryRequester also marks that all three helpers exist, because they are built together
        // here and nowhere else.
        if (entryRequester == null) {
            AppComponent component = ((AndroidApplication) getApplicationContext()).appComponent;
            entryRequester = new ItemRequest(component.getSurveyApi(), component.threadExecutor(), component.postExecutionThread());
            exitRequester = new GeoFenceExitRequest(component.getSurveyApi(), component.threadExecutor(), component.postExecutionThread());
            regionCache = new LocationTracker(getApplicationContext(),
                    new SurveyRequest(component.getSurveyApi(), component.threadExecutor(), component.postExecutionThread()));
            regionCache.entryRequest = entryRequester;
        }
        // Transitions other than enter and exit fall through and are ignored.
        if (event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_ENTER) {
            entryIndex = 0;
            processEntries(event.getTriggeringGeofences());
        } else if (event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_EXIT) {
            exitIndex = 0;
            processExits(event.getTriggeringGeofences());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Geofences are handled one after another; each finished request moves on to the next one
    public final void processEntries(final List<Geofence> entries) {
        // An empty list returns at once. Otherwise entryIndex must be below entries.size();
        // onHandleWork resets it to 0, and each recursive call is guarded by a bound check.
        if (entries.isEmpty()) return;
        final String id = entries.get(entryIndex).getRequestId();
        Logger.error("GeoFence Entry", id );

        // The "region_key" geofence sends nothing, so the cursor moves on without waiting. For ids
        // [region_key, 42], the next call goes straight to 42.
        if (id.equals("region_key")) {
            entryIndex++;
            if (entryIndex < entries.size()) {
                processEntries(entries);
            }
       } else {
            // For id 42 the request body is {"customer_survey_id":"42"}.
            ItemRequest.Args args = new ItemRequest.Args(buildSurveyJson(id));
            entryRequester.executeWith(
                    new EmptySubscriber<BaseResponse>() {
                        // The cursor advances on success and on error alike.
                        @Override
                        public void c(BaseResponse baseResponse) {
                            entryIndex++;
                            if (entryIndex < entries.size()) {
                                processEntries(entries);
                            }
                        }

                        @Override
                        public void a(Throwable throwable) {
                            entryIndex++;
                            if (entryIndex < entries.size()) {
                                processEntries(entries);
                            }
                        }
                    },
                    args
            );
        }
    }

    /**
     * Works like processEntries but uses exitIndex and exitRequester on the geofences that were
     * exited.
     */
    public final void processExits(final List<Geofence> entries) {
        if (entries.isEmpty()) return;
        String id = entries.get(exitIndex).getRequestId();
        Logger.error("GeoFence Exit", id );

        if (id.equals("region_key")) {
            exitIndex++;
            // Location updates start, with a null argument, only when the tracker reports the
            // permission.
            if (regionCache.hasLocationPermission(getApplicationContext()) ) {
                regionCache.startLocationUpdates(null);
            }

            if (exitIndex < entries.size()) {
                processExits(entries);
            }

        } else {
            // An open survey screen warns that its premise was left.
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("ACTION_LEFT_GEOFENCE_PREMISE"));
            GeoFenceExitRequest.Args args = new GeoFenceExitRequest.Args(buildSurveyJson(id));
            exitRequester.executeWith(
                    new EmptySubscriber<BaseResponse>() {
                        @Override
                        public void c(BaseResponse baseResponse) {
                            // As on the entry path, the cursor moves on whether the exit request
                            // succeeds or fails, so one failed report does not stop the rest.
                            exitIndex++;
                            if (exitIndex < entries.size()) {
                                processExits(entries);
                            }
                        }

                        @Override
                        public void a(Throwable throwable) {
                            exitIndex++;
                            if (exitIndex < entries.size()) {
                                processExits(entries);
                            }
                        }
                    },
                    args
            );
        }
    }

    /**
     * Wraps the id as {"customer_survey_id": id}. If put throws JSONException, the error is logged
     * and the object is returned without the key, as "{}".
     */
    public final String buildSurveyJson(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customer_survey_id", id);
        } catch (JSONException e) {
            Logger.error("Exception", e.toString());
        }
        return jsonObject.toString();
    }

}
