package u;

import androidx.core.app.JobIntentService;

/**
 * JobIntentService under its short name: the base of the geofence transitions service.
 */
public abstract class g_2 extends JobIntentService {
}
