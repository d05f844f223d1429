package y5;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Minified name of FirebaseCrashlytics: a = getInstance, b = log, c = recordException,
 * d = setCustomKey; hands on to the served FirebaseCrashlytics.
 */
public class b_2 {
    public final FirebaseCrashlytics crashlytics;

    public b_2(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }

    public static b_2 a() {
        return new b_2(FirebaseCrashlytics.getInstance());
    }

    public void b(String message) {
        crashlytics.log(message);
    }

    public void c(Throwable throwable) {
        crashlytics.recordException(throwable);
    }

    public void d(String key, String value) {
        crashlytics.setCustomKey(key, value);
    }
}
