/*
 * Starts location tracking once permission is granted. It asks for fine location and, from Android
 * 10, background location. Once any permission is granted, it builds a high-accuracy request,
 * creates the fused client and update callback, and checks the device location settings, handing
 * success and failure to CallbackAdapter objects on the main thread. sendDistance later reports
 * returned shapes one at a time through entryRequest.
 */
package app.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import app.feed.MapResponse;

import app.usecase.BaseUseCase;
import app.usecase.ItemRequest;
import app.usecase.SurveyRequest;

import app.util2.Logger;

import app.galsanex.CallbackAdapter;

public class LocationTracker {
    public final Context context;
    /**
     * Released at the start of every startLocationUpdates call, and later executed by
     * LocationUpdateCallback with the first fix.
     */
    public final SurveyRequest regionRequest;
    public ItemRequest entryRequest;
    public LocationRequest locationRequest;
    /**
     * fusedLocationClient and locationCallback are assigned in startLocationUpdates;
     * LocationUpdateCallback reads both to stop updates after its first fix, so they must be set
     * before any update arrives.
     */
    public FusedLocationProviderClient fusedLocationClient;
    public LocationCallback locationCallback;
    public LocationTracker(Context context, SurveyRequest regionRequest) {
        this.context = context;
        this.regionRequest = regionRequest;
    }
    /**
     * Set by requestLocationPermissions and called once the permission check finishes, whether or
     * not anything was granted.
     */
    public TrackingStartedListener listener;

    public interface TrackingStartedListener {
        void onTrackingStarted();
    }

    // sends the first entry and continues with the rest once it was accepted
    public static void sendDistance(LocationTracker tracker, List list) {

        Objects.requireNonNull(tracker);
        // A null or empty list ends the chain without a request.
        if (list != null && !list.isEmpty()) {
            // Example: shapes with ids 7 and 9 send 7 first; GeofenceRemovalSubscriber then drops
            // it and calls back here with [9], and after that reply with [], which stops the
            // chain.
            String id = String.valueOf(((MapResponse.MapShape) list.get(0)).id);
            Logger.error("API distance Entry", id);
            // entryRequest must be assigned before this runs, because nothing here sets it.
            BaseUseCase itemRequest = tracker.entryRequest;
            GeofenceRemovalSubscriber subscriber = new GeofenceRemovalSubscriber(tracker, list);
            JSONObject jsonObject = new JSONObject();
            try {
                // If put fails, the error is only logged and the request below still goes out.
                jsonObject.put("customer_survey_id", id);
            } catch (JSONException e) {
                Logger.error("Exception", e.toString());
            }
            itemRequest.executeWith(subscriber, new ItemRequest.Args(jsonObject.toString()));
        }
    }

    public boolean hasLocationPermission(Context context) {
        // Starts at 0, which equals PERMISSION_GRANTED, so below Android 10 only fine location
        // decides the result.
        int background = 0;
        int foreground = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            background = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        // Example: on Android 10 with fine granted and background denied, background holds
        // PERMISSION_DENIED and the method returns false.
        return foreground == PackageManager.PERMISSION_GRANTED && background == PackageManager.PERMISSION_GRANTED;
    }

    public void startLocationUpdates(Activity activity) {
        regionRequest.release();
        LocationRequest request = new LocationRequest();
        locationRequest = request;
        // 10 s interval; the fastest interval follows it until set explicitly
        // 10000 / 6.0 truncates to 1666 ms. This is the fastest interval derived from the 10 s
        // interval and is overwritten just below.
        request.setInterval(10000L);
        LocationRequest fastestRequest = locationRequest;
        Objects.requireNonNull(fastestRequest);
        // explicit 5 s fastest interval
        fastestRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // The callback and client are stored before the settings check; this method itself does
        // not request location updates.
        locationCallback = new LocationUpdateCallback(this);

        Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
        fusedLocationClient = new FusedLocationProviderClient(context);
        SettingsClient builder = new SettingsClient(context);

        ArrayList<LocationRequest> arrayList = new ArrayList<>();
        LocationRequest locationRequest = this.locationRequest;
        if (locationRequest != null) {
            arrayList.add(locationRequest);
        }
        Task<LocationSettingsResponse> response = builder.checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(arrayList).build());
        CallbackAdapter trackerListener = new CallbackAdapter(this);
        Task<LocationSettingsResponse> task = response;
        Objects.requireNonNull(task);
        // Both listeners run on the main thread: success gets an adapter built around this
        // tracker, failure one built around the activity.
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, trackerListener);
        task.addOnFailureListener(executor, new CallbackAdapter(activity));
    }

    public void requestLocationPermissions(Activity activity, TrackingStartedListener listener) {
        this.listener = listener;

        // From Android 10, background and fine location are requested together; earlier versions
        // ask for fine only.
        Dexter.withActivity(activity)
                .withPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION} : new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Any one granted permission is enough. Example: fine granted and
                        // background denied give one granted response, and startLocationUpdates
                        // runs.
                        if (report.getGrantedPermissionResponses().size() > 0) {
                            startLocationUpdates(activity);
                        }
                        // The field is read rather than the parameter, so a later call that
                        // replaced the listener receives this callback.
                        TrackingStartedListener l = LocationTracker.this.listener;
                        if (l != null) {
                            l.onTrackingStarted();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The rationale step continues the request straight away, so no extra
                        // explanation is shown before the system dialog.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

}
