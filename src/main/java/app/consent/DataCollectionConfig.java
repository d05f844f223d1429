package app.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.firebase.events.Publisher;

/**
 * Data collection configs.
 * <p>
 * Flag will be read from shared preference first or manifest value.
 */
public class DataCollectionConfig {
    /**
     * The stored preference and the manifest meta-data entry use the same key, so one name
     * controls both sources.
     */
    private static final String DATA_COLLECTION_DEFAULT_ENABLED = "firebase_data_collection_default_enabled";

    public boolean enabled;
    public final Context context;
    public final SharedPreferences preferences;
    public final Publisher callback;

    public DataCollectionConfig(Context context, String name, Publisher callback) {
        // This must run first. The preferences below are opened from this context, so on API 24
        // and up they live in device protected storage.
        this.context = safeStorageContext(context);
        // For example, a name of "a" opens the file
        // "com.google.firebase.common.prefs:a".
        this.preferences = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + name, Context.MODE_PRIVATE);
        this.callback = callback;

        // This runs last because initConfigValue reads preferences, which must already be
        // assigned.
        enabled = initConfigValue(this.context);
    }

    // Initializes the config value. By default, the flag will be set to true.
    private boolean initConfigValue(Context context) {
        // The contains check is needed because getBoolean's fallback of true would otherwise hide
        // the manifest value.
        if (preferences.contains(DATA_COLLECTION_DEFAULT_ENABLED)) {
            return preferences.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED, true);
        }
        return readBooleanManifestValue(context, DATA_COLLECTION_DEFAULT_ENABLED);
    }

    // Uses device protected storage where the platform offers it.
    private static Context safeStorageContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.createDeviceProtectedStorageContext();
        }
        return context;
    }

    // Read given flag in manifest
    private static boolean readBooleanManifestValue(Context context, String key) {
        try {
            final PackageManager pm = context.getPackageManager();
            if (pm != null) {
                final ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (ai != null && ai.metaData != null && ai.metaData.containsKey(key)) {
                    return ai.metaData.getBoolean(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Fall through to the default value.
        }
        // A missing package, missing meta-data or missing key all leave the flag true.
        return true;
    }
}
