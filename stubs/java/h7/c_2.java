// Stand-in for Firebase Remote Config (not served by any registry here): the parameter getter
// (minified name c_2) that looks a key up in the active values (a), then in the defaults (b).
package h7;

import android.util.Log;

import com.google.firebase.remoteconfig.internal.a_2;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.regex.Pattern;

public class c_2 {
    /** Values that read as true, and as false, for a boolean parameter. */
    public static final Pattern c = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern d = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final a_2 a;
    public final a_2 b;

    public c_2(a_2 activeConfigs, a_2 defaultConfigs) {
        this.a = activeConfigs;
        this.b = defaultConfigs;
    }

    /** The key's value in the cache, or null when the cache or the key is missing. */
    public static String a(a_2 cache, String key) {
        b_2 container = cache.get();
        if (container == null || !container.c.has(key)) {
            return null;
        }
        return container.c.optString(key);
    }

    public static void b(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
