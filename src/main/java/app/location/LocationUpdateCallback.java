/*
 * Reacts to the first location fix. It stops further updates, gives the shared GeofenceManager a
 * context and client, and asks it to remove the stored geofences. It then sends the coordinates to
 * the tracker's region request, whose response RegionGeofenceSubscriber turns into geofences.
 */
package app.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.usecase.BaseUseCase;
import app.usecase.SurveyRequest;

import app.util2.Logger;

public class LocationUpdateCallback extends LocationCallback {
    public final LocationTracker owner;
    public LocationUpdateCallback(LocationTracker owner) {
        this.owner = owner;
    }
    @Override
    public void onLocationResult(LocationResult locationResult) {
        Location location = locationResult.getLastLocation();
        // A result without a last location leaves updates running until a later result has one.
        if (location != null) {
            // one fix is enough
            LocationTracker tracker = owner;
            // Removing the tracker's own callback, which is this instance, stops further fixes
            // after this one.
            tracker.fusedLocationClient.removeLocationUpdates(tracker.locationCallback);

            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            Objects.requireNonNull(tracker);
            GeofenceManager instance = GeofenceManager.getInstance();
            // The tracker's context becomes the shared manager's context, which removeStoredGeofences
            // and later subscribers read.
            Context context = instance.context = tracker.context;
            // The client is created once, then reused by later fixes and by the geofence
            // consumers.
            if (instance.client == null) {
                Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
                instance.client = new GeofencingClient(context);
            }
            // Stored geofences are removed before the region is requested;
            // RegionGeofenceSubscriber later re-adds the stored list along with the new region.
            GeofenceManager.getInstance().removeStoredGeofences();
            BaseUseCase baseUseCase = tracker.regionRequest;
            RegionGeofenceSubscriber subscriber = new RegionGeofenceSubscriber(tracker);
            JSONObject jSONObject = new JSONObject();
            try {
                // Example: a fix at 51.5, -0.12 sends {"latitude":51.5,"longitude":-0.12}.
                jSONObject.put("latitude", latitude);
                jSONObject.put("longitude", longitude);
            } catch (JSONException e) {
                Logger.error("Exception", e.toString());
            }
            baseUseCase.executeWith(subscriber, new SurveyRequest.SurveyParams(jSONObject.toString()));
        }
    }
}
