/*
 * Receives geofence broadcasts and passes each one unchanged to
 * GeofenceTransitionsJobIntentService through JobIntentService.enqueueWork. A null intent is
 * rejected with IllegalArgumentException before anything is queued.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey.geofencing;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Names the service class that runs the queued work.
        ComponentName componentName =
                new ComponentName(context, GeofenceTransitionsJobIntentService.class);
        if (intent == null) {
            throw new IllegalArgumentException("work must not be null");
        }

        // Hands the geofence intent to the transitions service under job id 573
        JobIntentService.enqueueWork(context, componentName, 573, intent);
    }

}
